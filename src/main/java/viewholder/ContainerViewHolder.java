/*
 * Keeps the ad-item binding of one header row, whose root is the item view the RecyclerView
 * recycles.
 */
package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AdsItemBinding;

/**
 * Holds the header row whose container receives the inline native ad.
 */
public final class ContainerViewHolder extends RecyclerView.ViewHolder {
  public final AdsItemBinding binding;

  public ContainerViewHolder(AdsItemBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
