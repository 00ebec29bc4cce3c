/*
 * Keeps one Kotlin single-argument callback in a final field for the draw-paper screen.
 */
package com.example.dr1_draw_sketch.screen.draw.drawpaper;

import kotlin.jvm.functions.Function1;

public final class PaperCallbackHolder {
   public final Function1 callback;

   public PaperCallbackHolder(Function1 callback) {
      this.callback = callback;
   }
}
