/*
 * Opacity case for the camera mode, holding one fixed float. Equality and hashing depend only on
 * that value.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch;

public final class CameraOpacity extends Opacity {
   public final float opacity;

   public CameraOpacity(float opacity) {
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
      } else if (!(other instanceof CameraOpacity)) {
         return false;
      } else {
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
         // Float.hashCode, so equal objects always hash alike.
         return Float.compare(this.opacity, ((CameraOpacity)other).opacity) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.opacity);
   }

   @Override
   public final String toString() {
      return "Camera(opacity=" + this.opacity + ")";
   }
}
