/*
 * Shows the user's album: a horizontal strip of uploaded images plus one shared list that shows
 * either device photos or device videos, depending on a PHOTO/VIDEO state held in AlbumVM.
 * setupViews builds the adapters with their click callbacks, binds them, and then collects four
 * AlbumVM flows while the view is at least STARTED: the uploaded images, the device photo paths,
 * the video paths and the record state. New photo and video path lists are diffed against each
 * adapter's own items list and dispatched as fine-grained updates. onResume and the upload buttons
 * go through checkPermissions with a read permission before loading media or navigating.
 */
package com.example.dr1_draw_sketch.screen.album

import com.example.dr1_draw_sketch.base.BaseFragment2

import adapter.AlbumAdapter
import adapter.MediaAdapter
import adapter.RecyclerTrackingKt
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.base.checkPermissions
import com.example.dr1_draw_sketch.base.navigate
import app.binding.FragmentMyAlbumBinding
import com.example.dr1_draw_sketch.extension.handleMoreAction
import com.example.dr1_draw_sketch.shared.ImageSaver
import java.io.File
import com.example.dr1_draw_sketch.shared.permission.ReadPermission
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import com.example.dr1_draw_sketch.base.BaseDiffCallback
import adapters.ImageAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class AlbumFragment : BaseFragment2<FragmentMyAlbumBinding, AlbumVM, MainVM>() {

    /**
     * Created once on first access and handed to BaseFragment2 as a reference to the generated
     * binding's inflate function.
     */
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyAlbumBinding by lazy { FragmentMyAlbumBinding::inflate }

    /**
     * Returns the same function reference held by inflate.
     */
    fun getInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyAlbumBinding {
        return inflate
    }
    /**
     * Scoped to the host activity, so the same instance is seen by other fragments of that
     * activity.
     */
    private val sharedViewModel: MainVM by activityViewModels()
    /**
     * Fragment-scoped source of every flow collected below and the target of all remove, favorite
     * and state calls.
     */
    val albumViewModel: AlbumVM by viewModels()

    private val mediaAdapter = MediaAdapter(null, null)
    /**
     * Placeholders built with null callbacks; setupViews replaces them with real instances before
     * any RecyclerView is given an adapter.
     */
    var albumAdapter = AlbumAdapter(null, null)
    var videoAdapter = RecyclerTrackingKt(null, null, null)
    var uploadedAdapter = ImageAdapter(null, null)

    /**
     * The adapters must be reassigned before the collectors start, because the collectors read
     * albumAdapter, videoAdapter and uploadedAdapter at the moment each new value arrives.
     */
    override fun setupViews() {
        Haki.analytics.logEvent("scAlbum_VIEW")
        albumAdapter = AlbumAdapter(onItemClicked = {
           Haki.placement("scAlbum_ImageAlbum_CLICK").tracking()
            Haki.analytics.logEvent("scAlbum_ImageAlbum_CLICK")

        }, onItemMore = {path, x, y->
            Haki.placement("scAlbum_ImageMore_CLICK").tracking()
                context?.let {
                    // The popup sits 100px to the right of the touch point; a tap at x = 200
                    // places the dialog at x = 300.
                    val xOffset = (x + 100f) // New X position

                    // The item's y is made relative to the screen area by adding rcvAlbum's own y;
                    // with rcvAlbum.y = 400 and y = 50 the dialog top lands at 550.
                    val yOffset = binding.rcvAlbum.y + y + 100f// New Y position
                        val dialog = AlertDialog.Builder(it, R.style.FullScreenDialogStyle).create()
                        val layoutParams = dialog.window?.attributes
                        // The dialog is given 80% of the screen width; on a 1080px screen that is
                        // 864px, with toInt truncating any fraction.
                        layoutParams?.width = (it.resources.displayMetrics.widthPixels * 0.8).toInt()
                        dialog.window?.attributes = layoutParams as WindowManager.LayoutParams
                        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

                        val customView = LayoutInflater.from(it).inflate(R.layout.dialog_more, null, false)
                        // Each lookup throws with the resource name when the dialog_more layout
                        // lacks that view, so a layout change fails loudly here instead of later
                        // in a click handler.
                        val tvDownload = ViewBindings.findChildViewById<TextView>(customView, R.id.tvDownload)
                            ?: throw NullPointerException("Missing required view with ID: " + customView.resources.getResourceName(R.id.tvDownload))
                        val tvRemove = ViewBindings.findChildViewById<TextView>(customView, R.id.tvRemove)
                            ?: throw NullPointerException("Missing required view with ID: " + customView.resources.getResourceName(R.id.tvRemove))
                        val tvShare = ViewBindings.findChildViewById<TextView>(customView, R.id.tvShare)
                            ?: throw NullPointerException("Missing required view with ID: " + customView.resources.getResourceName(R.id.tvShare))

                        customView as LinearLayout
                        // TOP or START gravity makes x and y count from the top-left corner, not
                        // as shifts from the centre, so the offsets above position the popup
                        // directly.
                        dialog.window?.apply {
                            attributes = attributes.apply {
                                gravity = Gravity.TOP or Gravity.START
                                this.x = xOffset.toInt()      // Apply X offset
                                this.y = yOffset.toInt()      // Apply Y offset
                            }
                        }

                        // The view is attached before show(), so the dialog is built with this
                        // content.
                        dialog.setView(customView)

                        // Remove dismisses the popup and then asks albumViewModel to delete the
                        // image at this path.
                        tvRemove.setOnClickListener(
                            DialogItemClickListener(
                                0,
                                listener = {
                                    Haki.placement("scAlbum_ImageRemove_CLICK").tracking()
                                    dialog.dismiss(); albumViewModel.removeImage(requireContext(), path)
                                }
                            )
                        )

                        // Share passes the same path to ImageSaver.shareTo with a null second
                        // argument.
                        tvShare.setOnClickListener(
                            DialogItemClickListener(
                                1,
                                listener = {
                                    Haki.placement("scAlbum_ImageShare_CLICK").tracking()
                                    dialog.dismiss(); ImageSaver.shareTo(requireContext(), null, path)
                                }
                            )
                        )

                        // Download wraps the path in a File and hands it to ImageSaver.saveFile.
                        tvDownload.setOnClickListener(
                            DialogItemClickListener(
                                2,
                                listener = {
                                    Haki.placement("scAlbum_ImageDownload_CLICK").tracking()
                                    dialog.dismiss(); ImageSaver.saveFile(requireContext(), File(path))
                                }
                            )
                        )

                        dialog.show()


                }

        })
        videoAdapter= RecyclerTrackingKt(context , onItemClicked = {newPath->
           Haki.placement("scAlbum_VideoAlbum_CLICK").tracking()
            Haki.analytics.logEvent("scAlbum_VideoAlbum_CLICK")

            val uri = Uri.parse(newPath)
            val intent = Intent(Intent.ACTION_VIEW,uri )
            intent.setDataAndType(uri,"video/*")
          if(isAdded){
              // The isAdded check keeps requireActivity from throwing when the callback runs after
              // the fragment is detached.
              requireActivity().startActivity(intent)
          }
        }, onItemMore = {
           Haki.placement("scAlbum_VideoMore_CLICK").tracking()
            context?.let { handleMoreAction(it) }

        })

        // This local shadows the field; it is filled with the current upload list right away, so
        // the strip has content before the collector's first emission.
        val uploadedAdapter = ImageAdapter(
            toggleFavorite = {item ->
                Haki.placement("scSetting_Favorite_CLICK").tracking {
                    // The tracked name joins category and image name with an underscore, e.g.
                    // "animals_cat".
                    put("name", "${item.categoryName}_${item.imageName}")
                    put("categoryName", "${item.categoryName}")
                }
                albumViewModel.changeFavoriteState(item)

            },
            onClickItem = {
                Haki.placement("scAlbum_Upload_Image_CLICK").tracking {
                    put("name", "${it.categoryName}_${it.imageName}")
                    put("categoryName", "${it.categoryName}")
                }
               Haki.analytics.logEvent("scAlbum_Upload_Image_CLICK")
                albumViewModel.updateCountImage(it)

                navigate(R.id.action_myAlbumFragment_to_drawOptionFragment, bundleOf("IMAGE_NAVIGATE" to it))

            }
        )
        uploadedAdapter.submitList(albumViewModel.imageListFlow.value)
        // Publishing the local into the field lets the adapter binding and the collector below
        // refer to this same instance.
        this.uploadedAdapter = uploadedAdapter
        binding.rcvUploadedPhoto.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = this@AlbumFragment.uploadedAdapter
        }
        binding.tvSeeAll.setOnClickListener {
            Haki.placement("scAlbum_UploadSeeAll_CLICK").tracking()
            // Wraps the current upload list in an AlbumWithImages so the see-all screen receives
            // it in one argument.
            navigate(R.id.action_myAlbumFragment_to_myUploadedPhotoFragment, bundleOf("IMAGE_NAVIGATE" to AlbumWithImages(AlbumModel(9999, "uploaded"), albumViewModel.imageListFlow.value)))
        }
        // The tabs only change the state in AlbumVM; the recordStateFlow collector below does the
        // adapter swap and the restyling.
        binding.tvVideos.setOnClickListener {
            albumViewModel.updateMyRecordState(MyRecordState.VIDEO)
        }
        binding.tvPhotos.setOnClickListener {
            albumViewModel.updateMyRecordState(MyRecordState.PHOTO)
        }
        binding.tvPremium.setOnClickListener {
            Haki.placement("scAlbum_UnlimitedUpload_CLICK").tracking()
            // The same action id is passed as NAVIGATE_ID to the destination it leads to.
            navigate(R.id.action_myAlbumFragment_to_remoteFragment, bundleOf("NAVIGATE_ID" to R.id.action_myAlbumFragment_to_remoteFragment))
        }
        binding.btUploadPhoto.setOnClickListener {
            clickUploadPhoto()
        }
        binding.llUploadPhotoEmpty.setOnClickListener {
            clickUploadPhoto()
        }
        // repeatOnLifecycle cancels all four collectors when the view drops below STARTED and
        // relaunches them on return, and collectLatest abandons an unfinished block once a newer
        // value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.apply {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        albumViewModel.imageListFlow.collectLatest { list ->
                            if (list.isEmpty()) {
                                llUploadPhoto.visibility = View.GONE
                                llUploadPhotoEmpty.visibility = View.VISIBLE
                                tvUploadDescription.visibility = View.VISIBLE
                            } else {
                                llUploadPhotoEmpty.visibility = View.GONE
                                tvUploadDescription.visibility = View.GONE
                                llUploadPhoto.visibility = View.VISIBLE
                                this@AlbumFragment.uploadedAdapter.submitList(list)
                            }
                        }
                    }
                    launch {
                        albumViewModel.devicePathsFlow.collectLatest { newPaths ->
                            if(albumViewModel.recordStateFlow.value == MyRecordState.PHOTO){
                                if(newPaths.isEmpty()) llEmptyState.visibility = View.VISIBLE else llEmptyState.visibility = View.GONE
                            }
                            // The diff is computed against the adapter's live items list before
                            // that list is cleared; the result is already fixed, so mutating the
                            // list afterwards and dispatching it gives correct insert, remove and
                            // move notifications.
                            val items= albumAdapter.items
                            val diff = BaseDiffCallback(items, ArrayList(newPaths))
                            val diffResult = DiffUtil.calculateDiff(diff)

                            items.clear()
                            items.addAll(newPaths)
                            diffResult.dispatchUpdatesTo(albumAdapter)

                        }
                    }
                    launch {
                        albumViewModel.videoPathsFlow.collectLatest { newPaths ->
                            if(albumViewModel.recordStateFlow.value == MyRecordState.VIDEO){
                                if(newPaths.isEmpty()) llEmptyState.visibility = View.VISIBLE else llEmptyState.visibility = View.GONE
                            }
                                // The same diff, replace and dispatch sequence as for photos,
                                // applied to the video adapter's own list.
                                val items= videoAdapter.items
                                val diff = BaseDiffCallback(items, ArrayList(newPaths))
                                val diffResult = DiffUtil.calculateDiff(diff)
                                items.clear()
                                items.addAll(newPaths)
                                diffResult.dispatchUpdatesTo(videoAdapter)

                        }
                    }
                    launch {
                        // On each mode change the empty state is recomputed from the current value
                        // of the matching paths flow, since the path collectors skip it while
                        // their mode is inactive; switching to VIDEO with zero videos therefore
                        // shows llEmptyState.
                        albumViewModel.recordStateFlow.collectLatest {
                            if (it == MyRecordState.VIDEO) {
                                llEmptyState.visibility = if(albumViewModel.videoPathsFlow.value.isNotEmpty()) View.GONE else View.VISIBLE
                                // Both modes share rcvAlbum; only the adapter changes, and the
                                // selected tab gets the primary background with white text.
                                rcvAlbum.adapter = videoAdapter
                                tvVideos.setBackgroundResource(R.drawable.bg_primary_conner_left_8)
                                tvVideos.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                                tvPhotos.setBackgroundResource(R.drawable.bg_white_outline_conner_right_8)
                                tvPhotos.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                            } else {
                                llEmptyState.visibility = if(albumViewModel.devicePathsFlow.value.isNotEmpty()) View.GONE else View.VISIBLE
                                rcvAlbum.adapter = albumAdapter
                                tvVideos.setBackgroundResource(R.drawable.bg_white_outline_conner_left_8)
                                tvVideos.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                                tvPhotos.setBackgroundResource(R.drawable.bg_primary_conner_right_8)
                                tvPhotos.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * loadMedia is given to checkPermissions as a callback and is also called directly when
     * checkPermissions returns false.
     */
    override fun onResume() {
        super.onResume()
        if (!checkPermissions(listOf(ReadPermission())) {
                albumViewModel.loadMedia(context = requireContext())
            }) {
            albumViewModel.loadMedia(context = requireContext())
        }

    }

    /**
     * Uses the same pattern: the navigation to the pick-image screen runs inside the
     * checkPermissions callback and again directly when checkPermissions returns false.
     */
    fun clickUploadPhoto() {
        Haki.placement("scAlbum_UploadPhoto_CLICK").tracking()
        if (!checkPermissions(listOf(ReadPermission())) {
                Haki.analytics.logEvent("scAlbum_UploadPhoto_CLICK")
                navigate(R.id.action_myAlbumFragment_to_pickImageFragment, bundleOf("NAVIGATE_ID" to R.id.action_myAlbumFragment_to_pickImageFragment))
            }) {
            Haki.analytics.logEvent("scAlbum_UploadPhoto_CLICK")
            navigate(R.id.action_myAlbumFragment_to_pickImageFragment, bundleOf("NAVIGATE_ID" to R.id.action_myAlbumFragment_to_pickImageFragment))
        }
    }
}
