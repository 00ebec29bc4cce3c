package com.example.dr1_draw_sketch.screen.album

/** The tab of the user's own recordings shown on My album. */
enum class MyRecordState { VIDEO, PHOTO }
