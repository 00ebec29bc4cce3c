/*
 * Empty type that the fragment's generated component is cast to on attach.
 */
package com.example.dr1_draw_sketch.screen.listimage;

public interface ListImageEntryPoint {
}
