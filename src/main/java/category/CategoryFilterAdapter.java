/*
 * Feeds a RecyclerView of category cards whose size follows a repeating six-slot pattern and whose
 * selected cards show their pick order. getItemViewType turns a position into a type code,
 * onCreateViewHolder inflates the matching card layout, and onBindViewHolder fills the shared
 * views and attaches the click handler. Selection is read from each item's isSelected, while the
 * selected list supplies the numbering, so whoever changes selection has to keep both in step.
 */
package category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBaseBinding;
import app.binding.CardBaseBinding2;
import app.binding.CardSelectBaseBinding;

import com.example.dr1_draw_sketch.data.model.CategoryFilterModel;
import com.example.dr1_draw_sketch.extension.ViewExtensionsKt;
import com.example.dr1_draw_sketch.screen.ai_generate.SwitchClickListener;
import com.norletor.ar.drawing.drawsketch.paint.R;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1 onItemClick;
    /**
     * Read by getItemCount and onBindViewHolder; every bound position must be a valid index into
     * it.
     */
    public ArrayList<CategoryFilterModel> items;
    /**
     * onCreateViewHolder treats code 0 as the small card, this value as medium and any other code
     * as large.
     */
    public final int viewTypeMedium;
    public final int viewTypeLarge;
    /**
     * Order here sets the badge numbers: the first entry shows 1, the second 2, and so on.
     */
    public final ArrayList<CategoryFilterModel> selected;

    public CategoryFilterAdapter(Function1 onItemClick) {
        this.onItemClick = onItemClick;
        this.items = new ArrayList<>();
        this.viewTypeMedium = 1;
        this.viewTypeLarge = 2;
        this.selected = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Layout repeats every six items: medium at 1 and 3, large at the others
    @Override
    public int getItemViewType(int position) {
        // Position 7 gives 1 and a medium card; position 10 gives 4 and a large card.
        int mod = position % 6;
        if (mod == 0 || mod == 2 || mod == 4 || mod == 5) {
            return this.viewTypeLarge;
        } else if (mod == 1 || mod == 3) {
            return this.viewTypeMedium;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CategoryFilterModel item = this.items.get(position);

        // Views are looked up by id on every bind, so each card layout needs all five ids or the
        // calls below fail on a null view.
        View cardView = holder.itemView.findViewById(R.id.cardView);
        TextView title = holder.itemView.findViewById(R.id.tvCategoryTile);
        ImageView icon = holder.itemView.findViewById(R.id.tvImage);
        TextView check = holder.itemView.findViewById(R.id.ivCheck);
        View background = holder.itemView.findViewById(R.id.viewBackground);

        String icRemote = item.getIconRemote();
        // With no remote icon the image view is left as it was, so a recycled holder keeps its
        // last image.
        if (icRemote != null) {
            ViewExtensionsKt.loadImage(icon, icRemote, 10);
        }

        // The listener receives the item and this adapter, so selection changes are handled there
        // rather than here.
        cardView.setOnClickListener(new SwitchClickListener(18, item, this));

        if (Intrinsics.areEqual(item.isSelected(), Boolean.TRUE)) {
            check.setVisibility(View.VISIBLE);
            // The badge is the item's one-based place in selected; an item flagged selected but
            // absent from the list gets index -1 and shows 0.
            check.setText(String.valueOf(this.selected.indexOf(item) + 1));
            background.setBackgroundResource(R.drawable.bg_transparent_outline_secondary_conner_10);
        } else {
            check.setVisibility(View.GONE);
            background.setBackgroundResource(R.drawable.bg_gray_outline_secondary_conner_10);
        }

        title.setText(item.getCategoryName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        RecyclerView.ViewHolder holder;

        if (viewType == 0) {
            holder = new SmallCategoryViewHolder((CardBaseBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_category_onboarding, parent, false));
        } else {
            // Type 2, and any code other than 1, gets the large layout and returns early.
            if (viewType != this.viewTypeMedium) {
                holder = new LargeCategoryViewHolder((CardBaseBinding2) DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_category_onboarding_large, parent, false));
                return holder;
            }
            holder = new MediumCategoryViewHolder((CardSelectBaseBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_category_onboarding_medium,
                    parent, false));
        }

        return holder;
    }
}
