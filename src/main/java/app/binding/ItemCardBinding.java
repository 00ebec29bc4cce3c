/*
 * Plain view binding for a card item. It keeps the root RelativeLayout, a title text view and a
 * content layout, and returns the root from getRoot; it only holds references and does no lookup,
 * inflation or updates.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    public ItemCardBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView closeButton,
            @NonNull LinearLayoutCompat contentLayout
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the RelativeLayout exactly as passed to the constructor.
        return rootView;
    }
}
