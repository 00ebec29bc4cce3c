package com.example.dr1_draw_sketch.screen.customcamera;

// Injector for CameraFragment, implemented by the generated fragment component.
public interface CameraEntryPoint {

}
