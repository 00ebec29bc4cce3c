package com.example.dr1_draw_sketch.screen.favorite;

// Entry point of FavoriteFragment's component; it declares no injection members.
public interface FavoriteFragmentInjector {
}
