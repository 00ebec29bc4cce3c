/*
 * Declares OtherVM as a SecondaryViewModel subclass with no members of its own.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.other

import com.example.dr1_draw_sketch.base.SecondaryViewModel

class OtherVM : SecondaryViewModel()
