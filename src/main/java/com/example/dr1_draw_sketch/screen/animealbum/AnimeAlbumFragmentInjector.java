package com.example.dr1_draw_sketch.screen.animealbum;

// Entry point of AnimeAlbumFragment's component; it declares no injection members.
public interface AnimeAlbumFragmentInjector {
}
