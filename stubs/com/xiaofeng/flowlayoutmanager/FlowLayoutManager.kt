// STAND-IN for com.xiaofeng.android:flowlayoutmanager (an old JCenter artifact that no registry serves
// here). A RecyclerView layout manager that places its items in rows, left to right, and starts a new
// row when the next item does not fit: the tag chips of search and of the category filter dialog.
package com.xiaofeng.flowlayoutmanager

import androidx.recyclerview.widget.RecyclerView

/** Which side of the row the items lean to. */
enum class Alignment { LEFT, RIGHT }

class FlowLayoutManager : RecyclerView.LayoutManager() {
    private var alignment = Alignment.LEFT

    fun setAlignment(alignment: Alignment): FlowLayoutManager {
        this.alignment = alignment
        requestLayout()
        return this
    }

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    /**
     * Lays out every item in a single pass; the library's per-line item limit and predictive
     * animations have no counterpart here.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val left = paddingLeft
        val right = width - paddingRight
        var x = left
        var y = paddingTop
        var rowHeight = 0
        for (position in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            if (x > left && x + w > right) {
                x = left
                y += rowHeight
                rowHeight = 0
            }
            val start = if (alignment == Alignment.LEFT) x else right - (x - left) - w
            layoutDecorated(view, start, y, start + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
