package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon;

// Entry point of CartoonFragment's component; it declares no injection members.
public interface CartoonFragmentInjector {
}
