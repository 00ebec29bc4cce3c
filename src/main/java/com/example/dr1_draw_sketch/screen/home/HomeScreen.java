/*
 * Abstract base for home screen states such as ColorScreen, usable wherever a BaseFilterState is
 * expected.
 */
package com.example.dr1_draw_sketch.screen.home;

public abstract class HomeScreen implements com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter.BaseFilterState {
}
