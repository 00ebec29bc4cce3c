package com.example.dr1_draw_sketch.screen.guideline

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.binding.DialogGuidelineBinding
import com.norletor.ar.drawing.drawsketch.paint.R

/** Marks the dot of the shown guideline page: the first dot for page 0, the second for page 1. */
class GuidelinePageChangeCallback(
    private val binding: DialogGuidelineBinding,
    private val activity: FragmentActivity
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val selected = ContextCompat.getColor(activity, R.color.primary)
        val other = ContextCompat.getColor(activity, R.color.color_text_hint)
        binding.firstDot.setBackgroundColor(if (position == 0) selected else other)
        binding.firstLabel.setBackgroundColor(if (position == 1) selected else other)
    }
}
