package com.example.dr1_draw_sketch.screen.draw.success;

// Entry point of SuccessFragment's component; it declares no injection members.
public interface SuccessFragmentInjector {
}
