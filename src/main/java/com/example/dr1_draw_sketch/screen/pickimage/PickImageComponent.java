package com.example.dr1_draw_sketch.screen.pickimage;

// Hilt component type for PickImageFragment; it declares no injections.
public interface PickImageComponent {
}
