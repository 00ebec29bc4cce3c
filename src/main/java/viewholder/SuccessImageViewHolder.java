/*
 * Keeps the capture binding of the success header row, whose root is the item view that the
 * RecyclerView recycles.
 */
package viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CaptureBaseBinding;

/**
 * The success header: the drawn image beside the captured photo, and the share buttons.
 */
public final class SuccessImageViewHolder extends RecyclerView.ViewHolder {
  public final CaptureBaseBinding binding;

  public SuccessImageViewHolder(CaptureBaseBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
