package dev.norletor.haki.controller.dto

/** How an inline placement refreshes: whether at all, and whether the network's own refresh is off. */
data class InlineRefreshDTO(val isActive: Boolean = false, val lazy: Boolean? = null)
