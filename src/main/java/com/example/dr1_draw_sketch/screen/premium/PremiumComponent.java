package com.example.dr1_draw_sketch.screen.premium;

// Hilt component type for PremiumFragment; it declares no injections.
public interface PremiumComponent {
}
