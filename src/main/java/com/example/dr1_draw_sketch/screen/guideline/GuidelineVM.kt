package com.example.dr1_draw_sketch.screen.guideline

import com.example.dr1_draw_sketch.base.SecondaryViewModel

/**
 * View model of the guideline screen, which keeps no state of its own.
 */
class GuidelineVM : SecondaryViewModel()
