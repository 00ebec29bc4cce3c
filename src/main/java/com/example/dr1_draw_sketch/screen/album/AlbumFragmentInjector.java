package com.example.dr1_draw_sketch.screen.album;

// Entry point of AlbumFragment's component; it declares no injection members.
public interface AlbumFragmentInjector {
}
