/*
 * RecyclerView adapter for language rows. onCreateViewHolder inflates a row binding and wraps it
 * in a LanguageViewHolder. onBindViewHolder fills in the name and flag, the radio state and the
 * background, and sets a click handler. That handler turns the tapped row into the only selected
 * item and redraws the list. The code casts itself to LanguageAdapter and its items to
 * LanguageDto, so it works only when the subclass is LanguageAdapter holding LanguageDto items.
 */
package com.example.dr1_draw_sketch.base;

import kotlin.jvm.functions.Function3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.LanguageBindingBase;

import com.bumptech.glide.Glide;
import com.example.dr1_draw_sketch.data.model.LanguageDto;
import com.example.dr1_draw_sketch.screen.language.adapter.LanguageAdapter;
import com.example.dr1_draw_sketch.screen.language.adapter.LanguageViewHolder;
import com.norletor.ar.drawing.drawsketch.paint.R;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public abstract class BaseListAdapter extends LifecycleAdapter {

    /**
     * Called as (LayoutInflater, parent, false) and expected to return a LanguageBindingBase.
     */
    public final Function3 bindingInflater;
    public List items;

    public BaseListAdapter(Function3 bindingInflater) {
        this.bindingInflater = bindingInflater;
        // Starts empty, so the item count is 0 until a subclass assigns a list.
        items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    // Binds a language row: name, flag, click handling, selection and background.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder holder2 = (BaseViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        // Moves the holder's lifecycle to STARTED before binding, which mirrors what
        // onViewAttachedToWindow does.
        holder2.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);

        final Object element = items.get(position);

        LanguageViewHolder languageHolder = (LanguageViewHolder) holder2;
        LanguageDto dto = (LanguageDto) element;
        Intrinsics.checkNotNullParameter(dto, "data");
        BaseListAdapter adapter = languageHolder.adapter;
        // The position comes from equals and is captured when the row is bound. If two items are
        // equal, indexOf returns the first of them.
        int indexOf = adapter.items.indexOf(dto);
        LanguageBindingBase binding = languageHolder.binding;
        binding.languageName.setText(dto.getNameLocale());
        Context context = binding.getRoot().getContext();
        Glide.with(context).load(dto.getFlagImg()).into(binding.flagIcon);
        // Example: with three items and the middle row tapped, indexOf is 1, so the loop sets the
        // flags to false, true, false.
        binding.getRoot().setOnClickListener(view -> {
            // The tapped row becomes the only selected language, the rows are redrawn, and the
            // optional onLanguageClick gets the tapped item.
            for (int i = 0; i < adapter.items.size(); i++) {
                ((LanguageDto) adapter.items.get(i)).updateSelected(i == indexOf);
            }
            adapter.notifyDataSetChanged();
            Function1 onLanguageClick = ((LanguageAdapter) adapter).onLanguageClick;
            if (onLanguageClick != null) {
                onLanguageClick.invoke(dto);
            }
        });
        // The value is cast to Boolean and unboxed, so isSelected must hold a non-null value when
        // a row is bound.
        boolean selected = (Boolean) dto.isSelected().getValue();
        binding.languageRadio.setChecked(selected);
        // The same background is set for every row, whatever its selection state.
        Drawable drawable = ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.bg_white_conner_16);
        binding.languageRow.setBackground(drawable);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(...)");
        // Passing false leaves the inflated row unattached, because RecyclerView adds the view to
        // the parent itself.
        ViewBinding binding = (ViewBinding) bindingInflater.invoke(from, parent, false);
        LanguageAdapter languageAdapter = (LanguageAdapter) this;
        LanguageBindingBase itemBinding = (LanguageBindingBase) binding;
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        return new LanguageViewHolder(languageAdapter, itemBinding);
    }
}
