/*
 * An abstract guideline page fragment. setupViews shows both step rows and loads two step images
 * with Glide. It then fills the title and the two step texts from the resource ids that each
 * subclass supplies through five abstract getters.
 */
package com.example.dr1_draw_sketch.screen.guideline.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.common.util.UnstableApi
import com.bumptech.glide.Glide
import com.example.dr1_draw_sketch.base.BaseViewModel
import com.example.dr1_draw_sketch.base.BaseFragment2
import com.example.dr1_draw_sketch.screen.guideline.GuidelineVM
import app.binding.FragmentGuidelineBinding

@UnstableApi
abstract class Guideline : BaseFragment2<FragmentGuidelineBinding, GuidelineVM, BaseViewModel>(){
    /**
     * The base class receives the binding's inflate function reference and calls it to create the
     * binding.
     */
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGuidelineBinding by lazy {
        FragmentGuidelineBinding::inflate
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The text getters and getTitle must return string resource ids. The image getters must return
     * drawables that Glide can load.
     */
    abstract fun getFirstStepText() : Int
    abstract fun getSecondStepText() : Int
    abstract fun getFirstStepImage() : Int
    abstract fun getSecondStepImage() : Int
    abstract fun getTitle() : Int


    /**
     * Glide.with(this) ties both image loads to this fragment's lifecycle.
     */
    override fun setupViews() {
        binding.llFirstStep.visibility = android.view.View.VISIBLE
        binding.llSecondStep.visibility = android.view.View.VISIBLE
        binding.ivFirstStep.visibility = android.view.View.VISIBLE
        binding.ivSecondStep.visibility = android.view.View.VISIBLE
        Glide.with(this)
            .load(getFirstStepImage())
            .into(binding.ivFirstStep)
        Glide.with(this)
            .load(getSecondStepImage())
            .into(binding.ivSecondStep)

        // Texts stay empty while the fragment has no context
        binding.tvContentFirstStep.apply {
            text = this@Guideline.context?.getString(getFirstStepText())

        }
        binding.tvContentSecondStep.apply {
            text = this@Guideline.context?.getString(getSecondStepText())

        }
        binding.tvTitle.apply {
            text = this@Guideline.context?.getString(getTitle())
        }
    }
}
