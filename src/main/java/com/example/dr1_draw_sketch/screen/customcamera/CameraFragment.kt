/*
 * Runs a CameraX screen that previews the back or front camera, saves each shutter press as a JPEG
 * and hands the result on to another screen. setupViews reads the navigation arguments, starts the
 * camera and wires the buttons. startCamera binds a fresh Preview and ImageCapture to this
 * fragment's lifecycle and stores the Camera and ImageCapture that the shutter and flash buttons
 * use. On Android 10 and later a shot is written through MediaStore under a relative DCIM folder;
 * below that it goes to a file in the app's external DCIM folder. ImageSavedCallback then reads
 * the shared ImageSaver.type, which the tab buttons set, to decide whether the photo joins the
 * batch, goes to the NAVIGATE_ID destination or is returned as a fragment result.
 */
package com.example.dr1_draw_sketch.screen.customcamera

import android.Manifest
import android.content.ContentValues
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.example.dr1_draw_sketch.base.navigate
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.RequestManager
import com.example.dr1_draw_sketch.MainVM
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.ThrottleClickListener
import com.example.dr1_draw_sketch.extension.setOnSingleClick
import com.example.dr1_draw_sketch.shared.ImageSaver
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.inline.BannerCollapsible
import app.binding.FragmentCameraBinding
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber
import standin.camera.StandInCamera
import standin.camera.takePicture

/**
 * Hosts the capture screen; the camera objects below stay null until startCamera's listener has
 * bound the use cases.
 */
class CameraFragment : CameraFragmentBase<FragmentCameraBinding, CameraVM, MainVM>() {
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCameraBinding by lazy { FragmentCameraBinding::inflate }
    private val mainVM by activityViewModels<MainVM>()
    /**
     * Replaced on every startCamera run, so the shutter uses the capture use case built for the
     * current camera selector.
     */
    private var imageCapture: ImageCapture? = null
    private var cameraExecutor: ExecutorService? = null
    private var camera: Camera? = null
    /**
     * Tracks the torch state locally, since the flash button toggles the torch by sending the
     * inverse of this value.
     */
    private var torchOn = false
    /**
     * Stays null when there are no arguments; Bundle.getInt yields 0 when the key is missing, and
     * the callback treats 0 like null.
     */
    private var navigateId: Int? = null
    private val viewModel: CameraVM by viewModels()
    lateinit var glide: RequestManager

    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Saved JPEG paths collected in batch mode, in capture order; the last one is shown in
     * ivListBatch and the count in tvCount.
     */
    private val selectedPaths = ArrayList<String>()

    /**
     * On Android 10 and later this is a MediaStore relative path such as DCIM/DrawSketch/; below
     * that it is an absolute path inside the app's external files directory, used to build a File.
     */
    private val outputDirectory by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            "${Environment.DIRECTORY_DCIM}/DrawSketch/"
        } else {
            requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)?.path + "/DrawSketch/"
        }
    }

    companion object {
        /**
         * Permissions needed before capture: CAMERA always, plus one storage permission chosen by
         * SDK level. SDK 33 and later fall into the second branch and get READ_MEDIA_IMAGES.
         */
        val capturePermissions = buildList {
            add(Manifest.permission.CAMERA)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.READ_MEDIA_IMAGES)
            }
        }.toTypedArray()
    }

    override fun setupViews() {
        Haki.analytics.logEvent("scCamera_VIEW")
        arguments?.let {
            // An image passed by the caller is kept in the view model's imageNavigate.
            it.getParcelable<ImageModel>("IMAGE_NAVIGATE")?.let { image ->
                viewModel.imageNavigate.setValue(image)
            }
        }
        arguments?.let {
            navigateId = it.getInt("NAVIGATE_ID")
        }

        startCamera()

        binding.ivClose.setOnSingleClick {
            Haki.track("scCamera_Close_CLICK")
            Haki.analytics.logEvent("scCamera_Close_CLICK")
            findNavController().popBackStack()
        }

        // The shutter returns early while imageCapture is still null, that is, before the camera
        // has been bound.
        binding.ivTake.setOnTouchListener(ThrottleClickListener(500L) {
            Log.e("IOPKIOOO", "x")
            val imageCapture = imageCapture ?: return@ThrottleClickListener

            val contentValues: ContentValues
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues = ContentValues().apply {
                    // The millisecond timestamp keeps display names distinct between shots.
                    put(MediaStore.MediaColumns.DISPLAY_NAME, "DrawSketch_${System.currentTimeMillis()}")
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, outputDirectory)
                }

                val cameraContentResolver = this@CameraFragment.requireContext().contentResolver
                // Targets the primary external volume's image collection, so the row lands in the
                // shared gallery under RELATIVE_PATH.
                val contentUri = MediaStore.Images.Media.getContentUri("external_primary")
                val outputOptions = ImageCapture.OutputFileOptions
                    .Builder(cameraContentResolver, contentUri, contentValues)
                    .build()

                // Callbacks run on the main thread because ImageSavedCallback touches views; if
                // the fragment is already detached, context is null and no photo is taken.
                context?.let { ContextCompat.getMainExecutor(it) }?.let {
                    StandInCamera.takePicture(imageCapture, outputOptions, it, ImageSavedCallback(this@CameraFragment))
                }
            } else {
                // Below Android 10 the directory must exist before CameraX can write the file,
                // hence mkdirs first.
                val photoDir = File(outputDirectory)
                photoDir.mkdirs()
                val photoFile = File(outputDirectory, "DrawSketch_${System.currentTimeMillis()}.jpg")
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                context?.let { ContextCompat.getMainExecutor(it) }?.let {
                    StandInCamera.takePicture(imageCapture, outputOptions, it, ImageSavedCallback(this@CameraFragment))
                }
            }
        })

        binding.ivSwitchCamera.setOnSingleClick {
            Haki.track("scCamera_SwitchCamera_CLICK")
            // Flips between the two default selectors and rebinds, since startCamera unbinds
            // everything and binds preview and capture to the new lens.
            cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA)
                CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            startCamera()
        }

        binding.ivFlash.setOnSingleClick {
            Haki.track("scCamera_Flash_CLICK")
            // camera comes from the last successful bind, so this acts on whichever lens is
            // current.
            camera?.cameraControl?.enableTorch(!torchOn)
            torchOn = !torchOn
        }

        binding.ivDocument.setOnSingleClick {
        }

        binding.tvBatch.setOnSingleClick {
            selectBatchTab()
        }

        binding.tvSingle.setOnSingleClick {
            // Tab codes read by ImageSavedCallback are 1 for single, 0 for card and 2 for batch,
            // the last set by selectBatchTab.
            ImageSaver.type = 1
            binding.tvSingle.setBackgroundResource(R.drawable.bg_radius_1000dp)
            binding.tvSingle.setTextColor(Color.parseColor("#FFFFFF"))

            binding.tvBatch.setBackgroundResource(R.drawable.bg_tranparent)
            binding.tvBatch.setTextColor(Color.parseColor("#61FFFFFF"))

            binding.tvCard.setBackgroundResource(R.drawable.bg_tranparent)
            binding.tvCard.setTextColor(Color.parseColor("#61FFFFFF"))
        }



        binding.tvCard.setOnSingleClick {
            ImageSaver.type = 0
            binding.tvCard.setBackgroundResource(R.drawable.bg_radius_1000dp)
            binding.tvCard.setTextColor(Color.parseColor("#FFFFFF"))

            binding.tvBatch.setBackgroundResource(R.drawable.bg_tranparent)
            binding.tvBatch.setTextColor(Color.parseColor("#61FFFFFF"))

            binding.tvSingle.setBackgroundResource(R.drawable.bg_tranparent)
            binding.tvSingle.setTextColor(Color.parseColor("#61FFFFFF"))
        }

        // Leaves batch mode: drops the collected paths and restores the single-shot layout, the
        // inverse of the visibility block below.
        binding.ivBack.setOnSingleClick {
            selectedPaths.clear()
            binding.tvSingle.visibility = View.VISIBLE
            binding.tvCard.visibility = View.VISIBLE
            binding.tvDocument.visibility = View.VISIBLE
            binding.ivDocument.visibility = View.VISIBLE
            binding.ivBack.visibility = View.GONE
            binding.ivImage.visibility = View.VISIBLE
            binding.tvImage.visibility = View.VISIBLE
            binding.cardBatch.visibility = View.GONE
            binding.ivListBatch.visibility = View.GONE
            binding.tvCount.visibility = View.GONE
            binding.ivCount.visibility = View.GONE
            binding.tvBatch.visibility = View.VISIBLE
            binding.ivRight.visibility = View.GONE
        }

        // Batch mode: restore the batch UI with the last taken image
        if (ImageSaver.type == 2) {
            selectedPaths.lastOrNull()?.let { glide.load(it).into(binding.ivListBatch) }
            selectBatchTab()
            binding.tvCount.text = "0"
            binding.tvSingle.visibility = View.GONE
            binding.tvCard.visibility = View.GONE
            binding.tvDocument.visibility = View.GONE
            binding.ivDocument.visibility = View.GONE
            binding.ivBack.visibility = View.VISIBLE
            binding.ivImage.visibility = View.GONE
            binding.tvImage.visibility = View.GONE
            binding.cardBatch.visibility = View.VISIBLE
            binding.ivListBatch.visibility = View.VISIBLE
            binding.tvCount.visibility = View.VISIBLE
            binding.ivCount.visibility = View.VISIBLE
            binding.tvBatch.visibility = View.GONE
            binding.ivRight.visibility = View.VISIBLE
        } else {
            selectedPaths.clear()
        }

        // This executor is shut down in onDestroy.
        cameraExecutor = Executors.newSingleThreadExecutor()

        requireContext()
        // The inline banner placement is shown at the bottom of the screen.
        val adData = Haki.placement("scCamera_INLINE_Bottom").banner(position = BannerCollapsible.Position.BOTTOM)
        binding.adsContainer.addView(adData.getView(requireActivity()))
    }

    /**
     * Marks batch as the active tab (type 2) and greys the other two; ImageSavedCallback checks
     * this value to collect the photo instead of navigating.
     */
    fun selectBatchTab() {
        ImageSaver.type = 2
        binding.tvBatch.setBackgroundResource(R.drawable.bg_radius_1000dp)
        binding.tvBatch.setTextColor(Color.parseColor("#FFFFFF"))

        binding.tvCard.setBackgroundResource(R.drawable.bg_tranparent)
        binding.tvCard.setTextColor(Color.parseColor("#61FFFFFF"))

        binding.tvSingle.setBackgroundResource(R.drawable.bg_tranparent)
        binding.tvSingle.setTextColor(Color.parseColor("#61FFFFFF"))
    }

    private fun startCamera() {
        // The provider arrives as a future. The listener runs on the main executor because binding
        // to the lifecycle and setSurfaceProvider happen there and touch binding.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                val cameraProvider = cameraProviderFuture.get()
                if (!cameraProvider.hasCamera(cameraSelector)) StandInCamera.open()

                val preview = Preview.Builder().build().apply {
                    setSurfaceProvider(binding.viewFinder.surfaceProvider)
                }

                // FLASH_MODE_AUTO lets CameraX fire the flash for stills as the light requires,
                // separately from the torch toggled by ivFlash.
                imageCapture = ImageCapture.Builder()
                    .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                    .build()
                try {
                    // Unbind use cases before rebinding
                    cameraProvider.unbindAll()

                    // Bind use cases to camera
                    camera = cameraProvider.bindToLifecycle(
                        this, cameraSelector, preview, imageCapture
                    )
                } catch (exc: Exception) {
                    // A failed bind is only logged, and the screen then shows no preview.
                    Timber.e(exc, "Use case binding failed")
                }
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the single worker thread created in setupViews.
        cameraExecutor?.shutdown()
    }

    /**
     * The shutter's result. The saved JPEG's path (its MediaStore file, or the file itself) is
     * added to the batch in batch mode; otherwise it goes on to NAVIGATE_ID as the image, or, with
     * no target, back to the screen that asked as the "data_camera" result, which is the saved
     * row's content Uri so that sharing it reuses that row.
     */
    class ImageSavedCallback(private val fragment: CameraFragment) : ImageCapture.OnImageSavedCallback {
        override fun onImageSaved(output: ImageCapture.OutputFileResults) {
            // A null savedUri ends the callback with nothing done.
            val uri = output.savedUri ?: return
            // The save finishes asynchronously. If the user has left the screen, requireContext or
            // binding would throw, so the result is dropped.
            if (!fragment.isAdded || fragment.view == null) return
            val path = if (uri.scheme == "file") uri.path!! else fragment.requireContext().contentResolver
                .query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: uri.toString()
            val navigateId = fragment.navigateId
            when {
                // Batch mode is checked first, so a navigation target is ignored while collecting.
                ImageSaver.type == 2 -> with(fragment) {
                    selectedPaths.add(path)
                    glide.load(path).into(binding.ivListBatch)
                    binding.tvCount.text = selectedPaths.size.toString()
                }
                // Opens the target destination with the path wrapped in an ImageModel under the
                // same IMAGE_NAVIGATE key that this screen reads.
                navigateId != null && navigateId != 0 ->
                    fragment.navigate(navigateId, bundleOf("IMAGE_NAVIGATE" to ImageModel(null, path = path)))
                else -> {
                    // The caller listening for data_camera gets the path for file Uris but the
                    // content Uri string for MediaStore rows, and then this screen is popped.
                    fragment.setFragmentResult("data_camera", bundleOf("image_path" to if (uri.scheme == "file") path else uri.toString()))
                    fragment.findNavController().popBackStack()
                }
            }
        }

        override fun onError(exception: ImageCaptureException) {
            // A failure is only logged; no message is shown and the screen stays open.
            Timber.e(exception, "Photo capture failed")
        }
    }
}
