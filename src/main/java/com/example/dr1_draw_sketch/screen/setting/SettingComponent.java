package com.example.dr1_draw_sketch.screen.setting;

// Hilt component type for SettingFragment; it declares no injections.
public interface SettingComponent {
}
