/*
 * Base type for the opacity mode cases, each of which reports its level through getOpacity.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch;

public abstract class Opacity {
   public abstract float getOpacity();
}
