package com.example.dr1_draw_sketch.base;

import androidx.lifecycle.ViewModel;

public abstract class SecondaryViewModel extends ViewModel {
}
