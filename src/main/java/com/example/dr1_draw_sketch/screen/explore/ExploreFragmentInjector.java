package com.example.dr1_draw_sketch.screen.explore;

// Entry point of ExploreFragment's component; it declares no injection members.
public interface ExploreFragmentInjector {
}
