/*
 * Opacity case used for the more-image mode. Its single float decides equality, hashing and the
 * printed form.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch;

public final class MoreImageOpacity extends Opacity {
   public final float opacity;

   public MoreImageOpacity(float opacity) {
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
      } else if (!(other instanceof MoreImageOpacity)) {
         return false;
      } else {
         // Float.compare counts NaN as equal to NaN and 0.0f as unequal to -0.0f, in line with
         // Float.hashCode.
         return Float.compare(this.opacity, ((MoreImageOpacity)other).opacity) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.opacity);
   }

   @Override
   public final String toString() {
      return "MoreImage(opacity=" + this.opacity + ")";
   }
}
