/*
 * Opacity case for a value the user picked, created for each slider change. Equality and hashing
 * depend only on the float.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch;

public final class CustomOpacity extends Opacity {
   public final float opacity;

   public CustomOpacity(float opacity) {
      this.opacity = opacity;
   }

   @Override
   public final float getOpacity() {
      return this.opacity;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomOpacity)) {
         return false;
      } else {
         // Float.compare makes NaN equal to itself and keeps 0.0f and -0.0f apart, consistent with
         // Float.hashCode below.
         return Float.compare(this.opacity, ((CustomOpacity)other).opacity) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.opacity);
   }

   @Override
   public final String toString() {
      return "Custom(opacity=" + this.opacity + ")";
   }
}
