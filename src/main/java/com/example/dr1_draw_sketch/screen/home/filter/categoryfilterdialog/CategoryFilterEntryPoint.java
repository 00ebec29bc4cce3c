/*
 * Empty interface HiltCategoryFilterDialogBase casts its Hilt component to on attach.
 */
package com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog;

public interface CategoryFilterEntryPoint {
}
