/*
 * Binds one anime album's characters into item_image_more rows. Each row shows the picture through
 * loadImage with 8 dp corners and a lock icon only for premium images. A new SwitchClickListener
 * is made on every bind, so a recycled row carries its current item. Items are assigned straight
 * into the public list.
 */
package com.example.dr1_draw_sketch.screen.animealbum

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PremiumBaseBinding
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.loadImage
import com.example.dr1_draw_sketch.screen.ai_generate.SwitchClickListener
import com.norletor.ar.drawing.drawsketch.paint.R

/**
 * The characters of an anime album (item_image_more): the picture, with a lock on a premium one;
 * a tap hands the image to [listener].
 */
class CharacterAdapter(
    val context: Context?,
    val listener: ((ImageModel) -> Unit)?
) : RecyclerView.Adapter<CharacterAdapter.ViewHolder>() {
    var items: MutableList<ImageModel> = mutableListOf()

    class ViewHolder(val binding: PremiumBaseBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    /**
     * Inflates through the given context, or through the parent's when it is null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(context ?: parent.context), R.layout.item_image_more, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.secondaryImage.loadImage(item, 8)
        holder.binding.primaryImage.setImageResource(R.drawable.ic_locked)
        // Visibility is set on every bind, both ways, because a recycled row may still show the
        // lock from its last item; a null flag counts as not premium.
        holder.binding.primaryImage.isVisible = item.isPremium == true
        holder.binding.root.setOnClickListener(SwitchClickListener(1, this, item))
    }
}
