/*
 * View helpers for visibility, throttled clicks, Glide loading, text changes and list scroll
 * ranges. loadImage converts the corner radius from dp to pixels. It reports the result through a
 * Glide listener only when a callback is given. onTextChanged and onVisibleRangeChanged turn
 * listener events into coroutine launches or callbacks.
 */
package com.example.dr1_draw_sketch.extension

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.dr1_draw_sketch.data.model.ImageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Click listener that ignores a second tap within 500 ms. */
fun View.setOnSingleClick(action: () -> Unit) {
    // Each call installs a new listener, so its throttle starts from scratch.
    setOnClickListener(ThrottleClickListener(500L, action))
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.hideView() {
    // GONE frees the view's layout space, unlike INVISIBLE.
    visibility = View.GONE
}

/**
 * Loads [source] into the view with Glide: an [ImageModel] (its local file if it has one, else its
 * own path or its remote icon), a URL, a path, a Uri, a resource id or a drawable. [radius]
 * rounds the corners (dp); [imageLoadedCallback] gets the drawable, or null when the load failed.
 */
@JvmOverloads
fun ImageView.loadImage(source: Any?, radius: Int? = null, imageLoadedCallback: ((Drawable?) -> Unit)? = null) {
    // An ImageModel becomes its pictureSource: the local icon unless blank, else path when not
    // null even if blank, else the remote icon.
    val model = if (source is ImageModel) source.pictureSource else source
    var request = Glide.with(this).load(model)
    if (radius != null && radius > 0) {
        // Density turns dp into pixels: 8 dp at density 2.75 gives 22 px. A null, zero or negative
        // radius leaves the corners square.
        request = request.transform(RoundedCorners((radius * resources.displayMetrics.density).toInt()))
    }
    if (imageLoadedCallback != null) {
        request = request.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                imageLoadedCallback(null)
                // Both callbacks return false so that Glide still updates the view itself with the
                // result or the error.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                imageLoadedCallback(resource)
                return false
            }
        })
    }
    request.into(this)
}

/** The picture shown for an image: its local file if it has one, else its own path or its remote icon. */
internal val ImageModel.pictureSource: String?
    get() = iconLocal?.takeIf { it.isNotBlank() } ?: path ?: iconRemote

/** Runs [block] in [scope] with the new text after each change. */
fun EditText.onTextChanged(scope: CoroutineScope, block: (CharSequence) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // The Editable is copied to a String before launching, so later edits cannot change
            // what block sees; null text becomes empty.
            val text: CharSequence = s?.toString().orEmpty()
            scope.launch { block(text) }
        }
    })
}

/**
 * Calls [onChanged] with the first and last visible adapter positions each time that range
 * changes as the list scrolls or lays out.
 */
fun RecyclerView.onVisibleRangeChanged(onChanged: (Int, Int) -> Unit) {
    // The last reported range lives in this call's closure, one per listener.
    var lastRange = -1 to -1
    fun check(recyclerView: RecyclerView) {
        val range = when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> lm.findFirstVisibleItemPosition() to lm.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> {
                // Staggered spans with no visible item report -1, so those are filtered out before
                // taking the minimum; for the last position the maximum already outranks them.
                val first = lm.findFirstVisibleItemPositions(null).filter { it >= 0 }.minOrNull() ?: -1
                val last = lm.findLastVisibleItemPositions(null).maxOrNull() ?: -1
                first to last
            }
            else -> return
        }
        // Nothing is reported while no item is visible, or when scrolling leaves the range
        // unchanged.
        if (range.first < 0 || range.second < 0 || range == lastRange) return
        lastRange = range
        onChanged(range.first, range.second)
    }
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = check(recyclerView)
    })
}
