/*
 * A fragment that inflates an image layout through OnboardingImageInflater and has Glide load a
 * fixed drawable into its image view.
 */
package com.example.dr1_draw_sketch.screen.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import app.binding.ConstraintImageBinding
import com.norletor.ar.drawing.drawsketch.paint.R

class OnboardingImageFragment : Fragment() {

    var binding: ConstraintImageBinding? = null

    val imageResId = R.drawable.img_onboarding_2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching it to the container, because the fragment
        // manager adds the returned root itself.
        binding = OnboardingImageInflater.invoke(inflater, container, false)
        val ivBinding = binding!!
        // Glide ties the load to this fragment's lifecycle.
        Glide.with(this)
            .load(imageResId)
            .into(ivBinding.imageView)
        return binding!!.root
    }

}
