package com.example.dr1_draw_sketch.data.repository

/** Kind of album; stored in lower case on each album ("all" selects every album). */
enum class AlbumType { All }
