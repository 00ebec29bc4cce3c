package com.example.dr1_draw_sketch.constant

/** States of the discount banner, stored by ordinal in AppPreferences.show_re_marketing: 1 shows it, 2 after the user closed it. */
enum class ShowReMarketing { NONE, SHOW, CLOSED }
