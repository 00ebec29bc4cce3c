package com.example.dr1_draw_sketch.screen.draw.drawpaper;

import a8.l_2;

/**
 * Holds one callback, fixed at construction. The field cannot be reassigned.
 */
public final class PaperCallbackHolder {
   public final l_2 callback;

   public PaperCallbackHolder(l_2 callback) {
      this.callback = callback;
   }
}
