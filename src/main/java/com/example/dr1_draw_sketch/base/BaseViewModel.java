/*
 * Abstract ViewModel with no members of its own.
 */
package com.example.dr1_draw_sketch.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
}
