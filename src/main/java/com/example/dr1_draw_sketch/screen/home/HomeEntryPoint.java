/*
 * Empty marker type that HiltBaseFragment casts the generated component to on first attach.
 */
package com.example.dr1_draw_sketch.screen.home;

public interface HomeEntryPoint {
}
