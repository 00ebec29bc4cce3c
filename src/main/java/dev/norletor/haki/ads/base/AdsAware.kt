package dev.norletor.haki.ads.base

/** Marks an activity that hosts ads. */
interface AdsAware
