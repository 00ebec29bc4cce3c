package com.example.dr1_draw_sketch.screen.draw.drawoption;

// Injector for DrawOptionFragment, implemented by the generated fragment component.
public interface DrawOptionEntryPoint {

}
