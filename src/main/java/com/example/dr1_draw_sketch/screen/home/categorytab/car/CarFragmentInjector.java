package com.example.dr1_draw_sketch.screen.home.categorytab.car;

// Entry point of CarFragment's component; it declares no injection members.
public interface CarFragmentInjector {
}
