/*
 * Singleton home-screen state for the color screen, with equality, hash code and label fixed so
 * that any ColorScreen compares equal to any other.
 */
package com.example.dr1_draw_sketch.screen.home;

public final class ColorScreen extends HomeScreen {
   public static final ColorScreen instance = new ColorScreen();
   /** The same instance under the name Kotlin objects give theirs. */
   public static final ColorScreen INSTANCE = instance;

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ColorScreen)) {
         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // A constant hash keeps equal instances in the same hash bucket.
      return -2119943277;
   }

   public final String toString() {
      return "Color";
   }
}
