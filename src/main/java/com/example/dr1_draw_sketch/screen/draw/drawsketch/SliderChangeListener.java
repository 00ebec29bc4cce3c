/*
 * Slider listener for the draw-sketch screen: each value change replaces the screen's opacity
 * state with a custom opacity set to the slider value.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch;

import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;

public final class SliderChangeListener implements Slider.OnChangeListener {
   public final DrawSketchFragment fragment;

   public SliderChangeListener(DrawSketchFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * fromUser is never checked, so a value set from code also replaces the opacity state. Example:
    * moving the slider to 0.3 posts CustomOpacity(0.3).
    */
   public final void onValueChange(Slider source, float value, boolean fromUser) {
      Slider slider = (Slider)source;
      DrawSketchFragment fragment = this.fragment;
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
      // every slider move switches to a custom opacity
      fragment.getDrawSketchVM().getProgressState().setValue(new CustomOpacity(value));
   }
}
