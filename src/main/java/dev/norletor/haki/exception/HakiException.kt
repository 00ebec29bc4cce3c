package dev.norletor.haki.exception

/** An error of the Haki library itself, such as a missing view in an ad template. */
class HakiException(message: String) : Exception(message)
