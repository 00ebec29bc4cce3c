package com.example.dr1_draw_sketch.screen.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.RecyclerListBinding

/** The last onboarding page: the list the onboarding screen fills with categories to pick. */
class OnboardingLastFragment : Fragment() {

    var binding: RecyclerListBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnboardingRecyclerInflater.invoke(inflater, container, false)
        return binding!!.root
    }
}
