package com.example.dr1_draw_sketch.screen.draw.drawsketch;

import com.google.android.material.slider.Slider;

import t4.n0_2;

public final class SliderChangeListener implements r3.a {
   public final DrawSketchFragment fragment;

   public SliderChangeListener(DrawSketchFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * The source must be a Slider or the cast throws. The value reaches the view model as given,
    * with no clamping.
    */
   public final void a(Object source, float value) {
      Slider slider = (Slider)source;
      DrawSketchFragment fragment = this.fragment;
      n0_2.j(fragment, "this$0");
      n0_2.j(slider, "<anonymous parameter 0>");
      // every slider move switches to a custom opacity
      fragment.getViewModel().opacityState.i(new CustomOpacity(value));
   }
}
