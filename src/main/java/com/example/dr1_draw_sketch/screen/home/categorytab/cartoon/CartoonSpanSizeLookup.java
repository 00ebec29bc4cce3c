/*
 * Gives positions 0, 1 and 2 two grid spans and every later position, such as 3, one span.
 */
package com.example.dr1_draw_sketch.screen.home.categorytab.cartoon;

import androidx.recyclerview.widget.GridLayoutManager;

public final class CartoonSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  // The first three items span two columns.
  @Override
  public int getSpanSize(int position) {
    if (position <= 2) {
      return 2;
    } else {
      return 1;
    }
  }
}
