/*
 * Shows the settings screen and the list of images uploaded so far. When the arguments carry an
 * ImageModel under "IMAGE_NAVIGATE", it is added through SettingVM and counted. Otherwise the
 * stored list is fetched. The adapter is fed first from the view model's current value and then
 * from its images flow while the view is started. Tapping an image navigates to the draw options
 * with the same argument key. The setting rows and the invite controls are wired to click handlers
 * and the system clipboard.
 */
package com.example.dr1_draw_sketch.screen.setting

import adapters.ImageAdapter
import analytics.AnalyticsLogger
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.data.model.ImageModel
import app.binding.FragmentSettingBinding
import com.example.dr1_draw_sketch.extension.copyToClipboard
import com.example.dr1_draw_sketch.extension.setOnSingleClick
import com.example.dr1_draw_sketch.setup.AppPreferences
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SettingFragment : SettingBaseFragment<FragmentSettingBinding, SettingVM, MainVM>() {
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingBinding by lazy { FragmentSettingBinding::inflate }
    private val mainViewModel: MainVM by activityViewModels()
    private val settingViewModel: SettingVM by viewModels()
    /**
     * Starts with null callbacks and is replaced in setupViews before any list is submitted; the
     * collector reads this property at each emission, so it always targets the replacement.
     */
    private var adapter = ImageAdapter(null, null)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun setupViews() {
        AnalyticsLogger.logEvent("scSetting_VIEW")
        var image: ImageModel? = null
        image = arguments?.getParcelable("IMAGE_NAVIGATE")
        if (image != null) {
            val mImage = arguments?.getParcelable<ImageModel>("IMAGE_NAVIGATE")
            if (mImage != null) {
                settingViewModel.addImage(mImage)
            }
            // The upload counter is raised once per image received through the arguments.
            val currentCount = AppPreferences.countImageUploaded
            AppPreferences.countImageUploaded = currentCount + 1
            // Clearing the bundle means a later setupViews on this fragment finds no image and
            // takes the fetchData branch, instead of adding the image and counting it a second
            // time.
            arguments?.clear()

        }
        else {
            settingViewModel.fetchData()
        }
        adapter = ImageAdapter(
            toggleFavorite =
            {
                Haki.placement("scSetting_Favorite_CLICK").tracking {
                    // The tracking name joins category and image name with an underscore, so
                    // category "Animals" and image "cat" give "Animals_cat".
                    put("name", "${it.categoryName}_${it.imageName}")
                    put("categoryName", it.categoryName.toString())
                }
                settingViewModel.changeFavoriteState(it)
            },
            onClickItem =
                {
                    Haki.placement("scSetting_Upload_Image_CLICK").tracking {
                        put("name", "${it.categoryName}_${it.imageName}")
                        put("categoryName", it.categoryName.toString())
                    }
                    navigate(
                        R.id.action_settingFragment_to_drawOptionFragment,
                        bundleOf("IMAGE_NAVIGATE" to it)
                    )
                })
        // Seeds the list at once with whatever the view model already holds, before the flow
        // collector below starts.
        adapter.submitList(settingViewModel.images.value)
        binding.let {
            // The second argument distinguishes the six rows, from 0 for the premium card up to 5
            // for check for update; SettingItemClickListener decides what each index does.
            it.clPremium.setOnClickListener(
                SettingItemClickListener(
                    this, 0
                )
            )
            it.btLanguage.setOnClickListener(
                SettingItemClickListener(
                    this, 1
                )
            )
            it.btRateUs.setOnClickListener(
                SettingItemClickListener(
                    this, 2
                )
            )
            it.btFeedback.setOnClickListener(
                SettingItemClickListener(
                    this, 3
                )
            )
            it.btPolicy.setOnClickListener(
                SettingItemClickListener(
                    this, 4
                )
            )
            it.btCheckForUpdate.setOnClickListener(
                SettingItemClickListener(
                    this, 5
                )
            )

            it.btnCopyCode.setOnSingleClick {
                Haki.track("scSetting_Invite_CopyCode_CLICK")
                // A missing sharing id is copied as an empty string instead of failing.
                requireContext().copyToClipboard(AppPreferences.idPremiumSharing.orEmpty())
            }

            it.btnPasteCode.setOnSingleClick {
                val context = requireContext()
                val clipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val primaryClipData = clipboardManager.primaryClip
                // Only the first clip item is read, and coerceToText turns non-text items into
                // text; an empty clipboard yields null, which clears the code field.
                val text = if (primaryClipData != null && primaryClipData.itemCount > 0) {
                    primaryClipData.getItemAt(0).coerceToText(context).toString()
                } else null
                binding.edtCode.setText(text)
            }

            it.tvLinkApp.setOnSingleClick {
                Haki.track("scSetting_Invite_CopyLink_CLICK")
                // Copies whatever link the label currently shows; the label and the copy button
                // behave identically.
                requireContext().copyToClipboard(it.tvLinkApp.text.toString())
            }

            it.btnLinkAppCopy.setOnSingleClick {
                Haki.track("scSetting_Invite_CopyLink_CLICK")
                requireContext().copyToClipboard(it.tvLinkApp.text.toString())
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and resumes on return, so the
            // adapter is never updated while stopped or after the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                settingViewModel.images.collectLatest { adapter.submitList(it) }
            }
        }
    }


    override fun onResume() {
        super.onResume()
    }
}
