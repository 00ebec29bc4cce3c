/*
 * Empty interface that HiltBottomSheetFilterBase casts its Hilt component to.
 */
package com.example.dr1_draw_sketch.screen.home.filter.bottomsheetfilter;

public interface BottomSheetFilterEntryPoint {
}
