/*
 * Gives each screen a binding tied to its view. The binding is created in onCreateView, the four
 * setup hooks run in a fixed order in onViewCreated, and the binding is dropped in onDestroyView.
 * Back handling is registered only for screens hosted directly by a NavHostFragment, and it is
 * tied to the view's lifecycle, so it goes away with the view. Going back finishes the activity
 * when there is nothing to pop.
 */
package com.example.dr1_draw_sketch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the app's fragments: inflates the binding from [inflate], calls [setupViews] once the
 * view exists, sends the back button to [onBackPressed], and navigates through the host's
 * navigation controller. [VM] is the screen's view model, [MVM] the activity's (both obtained by
 * the subclass with viewModels() / activityViewModels()).
 */
abstract class BaseFragment2<VB : ViewBinding, VM : SecondaryViewModel, MVM : BaseViewModel> : Fragment() {

    /** The binding factory, usually `XBinding::inflate`. */
    abstract val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB

    /**
     * Held only while the view exists; a fragment on the back stack outlives its view, and keeping
     * the binding would keep the old views alive.
     */
    private var _binding: VB? = null

    /** The view's binding; only valid between onCreateView and onDestroyView. */
    val binding: VB
        get() = checkNotNull(_binding) { "binding read outside the view's lifetime" }

    /** The host's navigation controller, or null when the fragment is not in a NavHost. */
    val navController: NavController?
        get() = runCatching { findNavController() }.getOrNull()

    /** Options for every navigation started through [navigate]. */
    val navOptionsBuilder: NavOptions.Builder = NavOptions.Builder()

    /** In an injectable activity, the screen's view models are built by the program's components. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (activity as? GeneratedComponentManager<*>)?.let {
            // The activity factory wraps the default one, so a view model the components do not
            // build still comes from the default factory.
            DefaultViewModelFactories.getActivityFactory(requireActivity(), super.defaultViewModelProviderFactory)
        } ?: super.defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the screen the navigation host shows handles Back: a page inside another screen (the home tabs) or
        // in a dialog's pager (the guide) leaves it to that screen.
        if (parentFragment is NavHostFragment) requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is registered with viewLifecycleOwner, so it is removed when the view
            // is destroyed and registered again for the next view.
            SetupBackHandlerLambda(this@BaseFragment2).invoke(this)
        }
        // The four hooks run in this order for every new view, so a screen coming back from the
        // back stack sets up its new views again.
        initExtras()
        setupViews()
        setupHeader()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, reading binding throws with the lifetime message.
        _binding = null
    }

    /** Reads the screen's arguments, before the views are set up. */
    open fun initExtras() {}

    /** Sets up the views once the binding exists. */
    open fun setupViews() {}

    /** Sets up a list's header, after the views. */
    open fun setupHeader() {}

    /** Sets the click listeners, last. */
    open fun setupListeners() {}

    /** The back button; by default it goes back one screen. */
    open fun onBackPressed() {
        // Subclasses that override this and still want the default must call navigateBack
        // themselves.
        navigateBack()
    }

    /** Goes back one screen, or closes the activity from the first one. */
    fun navigateBack() {
        val controller = navController
        // popBackStack returns false when nothing is left to pop; with no controller at all, the
        // activity finishes directly.
        if (controller == null || !controller.popBackStack()) requireActivity().finish()
    }
}
