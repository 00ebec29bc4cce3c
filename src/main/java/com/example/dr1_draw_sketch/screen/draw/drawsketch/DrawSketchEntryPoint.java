package com.example.dr1_draw_sketch.screen.draw.drawsketch;

// Injector for DrawSketchFragment, implemented by the generated fragment component.
public interface DrawSketchEntryPoint {

}
