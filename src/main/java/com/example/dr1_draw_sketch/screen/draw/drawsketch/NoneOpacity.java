/*
 * Opacity case for the plain mode, with a default of 0.5 when no value is given. Equality and
 * hashing depend only on the float.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch;

public final class NoneOpacity extends Opacity {
   public final float opacity;

   public NoneOpacity() {
      // The no-argument form always yields 0.5, so two default instances are equal.
      this(0.5F);
   }

   public NoneOpacity(float opacity) {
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
      } else if (!(other instanceof NoneOpacity)) {
         return false;
      } else {
         // Float.compare keeps 0.0f and -0.0f distinct and makes NaN equal to itself, consistent
         // with Float.hashCode.
         return Float.compare(this.opacity, ((NoneOpacity)other).opacity) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.opacity);
   }

   @Override
   public final String toString() {
      return "None(opacity=" + this.opacity + ")";
   }
}
