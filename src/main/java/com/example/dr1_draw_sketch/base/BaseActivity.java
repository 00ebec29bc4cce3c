/*
 * Base activity that builds its ViewBinding from the factory a subclass returns. It then lets the
 * subclass set up views and shows the binding's root. The binding lives from onCreate until
 * onDestroy, when it is set back to null.
 */
package com.example.dr1_draw_sketch.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import functions.BindingFactory;

import runtime.Intrinsics;

public abstract class BaseActivity extends AppCompatActivity {

    public ViewBinding binding;

    /**
     * Called once in each onCreate. The factory is invoked with the activity's LayoutInflater and
     * must return a ViewBinding.
     */
    public abstract BindingFactory createBinding();

    public void setupViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BindingFactory factory = createBinding();
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
        this.binding = (ViewBinding) factory.invoke(layoutInflater);
        // setupViews runs before setContentView, so subclasses can wire the binding's views before
        // the root is attached to the window.
        setupViews();
        ViewBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        setContentView(binding.getRoot());
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the binding here means any code that reads it after destruction fails the null
        // check instead of touching dead views.
        this.binding = null;
    }
}
