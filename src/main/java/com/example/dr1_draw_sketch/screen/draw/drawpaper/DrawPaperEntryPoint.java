package com.example.dr1_draw_sketch.screen.draw.drawpaper;

// Injector for DrawPaperFragment, implemented by the generated fragment component.
public interface DrawPaperEntryPoint {

}
