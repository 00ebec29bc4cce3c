/*
 * An empty marker interface with no methods, so implementing it adds no behavior to a type.
 */
package com.example.dr1_draw_sketch;

public interface EventMarker {
}
