/*
 * Type that KpopFragmentBase casts its generated component to.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.kpop;

public interface KpopFragmentComponent
{}
