package com.example.dr1_draw_sketch.extension

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.draw.drawsketch.ImageEffectState
import java.security.MessageDigest

/** Shows the picture as it is; [imageLoadedCallback] gets it, or null when it could not be loaded. */
fun ImageView.setOriginalImage(image: ImageModel, imageLoadedCallback: (Drawable?) -> Unit) =
    setTransformedImage(image, imageLoadedCallback, ImageEffectState.ORIGINAL)

/**
 * Shows the picture through [effect]: MONOCHROME is its outline (black edges on white), TRANSPARENT
 * its pencil sketch, any other state the picture itself. [imageLoadedCallback] gets the shown
 * drawable, or null when the picture could not be loaded.
 */
@JvmOverloads
fun ImageView.setTransformedImage(
    image: ImageModel,
    imageLoadedCallback: (Drawable?) -> Unit,
    effect: ImageEffectState = ImageEffectState.MONOCHROME
) {
    Glide.with(this).asBitmap().load(image.pictureSource).transform(EffectTransformation(effect)).into(object : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val drawable = BitmapDrawable(resources, resource)
            setImageDrawable(drawable)
            imageLoadedCallback(drawable)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) = imageLoadedCallback(null)

        override fun onLoadCleared(placeholder: Drawable?) {}
    })
}

/** Works [effect] out pixel by pixel on Glide's loading thread, not the main one. */
private class EffectTransformation(private val effect: ImageEffectState) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int) = when (effect) {
        ImageEffectState.MONOCHROME -> lineImage(toTransform)
        ImageEffectState.TRANSPARENT -> sketchImage(toTransform)
        else -> toTransform
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update("effect $effect".toByteArray())

    override fun equals(other: Any?) = other is EffectTransformation && other.effect == effect

    override fun hashCode() = effect.hashCode()
}

/** The Line effect of the effect buttons. */
fun ImageView.loadImageWithCallback(image: ImageModel, imageLoadedCallback: (Drawable?) -> Unit) =
    setTransformedImage(image, imageLoadedCallback, ImageEffectState.MONOCHROME)

/** The Sketch effect of the effect buttons. */
fun ImageView.loadImageAndNotify(image: ImageModel, imageLoadedCallback: (Drawable?) -> Unit) =
    setTransformedImage(image, imageLoadedCallback, ImageEffectState.TRANSPARENT)

/** Grey levels 0..255 of the pixels, by luminance. */
private fun grey(pixels: IntArray) = IntArray(pixels.size) {
    val p = pixels[it]
    ((p shr 16 and 0xFF) * 299 + (p shr 8 and 0xFF) * 587 + (p and 0xFF) * 114) / 1000
}

private fun pixelsOf(bitmap: Bitmap): IntArray {
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    return pixels
}

/** Keeps each source pixel's alpha over the computed grey level. */
private fun bitmapOf(source: Bitmap, pixels: IntArray, levels: IntArray): Bitmap {
    val out = IntArray(levels.size) { (pixels[it] and 0xFF000000.toInt()) or (levels[it] * 0x010101) }
    return Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888).apply {
        setPixels(out, 0, source.width, 0, 0, source.width, source.height)
    }
}

/** Outline: Sobel edges of the grey image, black where the gradient is strong, white elsewhere. */
fun lineImage(source: Bitmap): Bitmap {
    val w = source.width
    val h = source.height
    val pixels = pixelsOf(source)
    val g = grey(pixels)
    fun at(x: Int, y: Int) = g[y.coerceIn(0, h - 1) * w + x.coerceIn(0, w - 1)]
    val levels = IntArray(w * h) { i ->
        val x = i % w
        val y = i / w
        val gx = at(x + 1, y - 1) + 2 * at(x + 1, y) + at(x + 1, y + 1) -
            at(x - 1, y - 1) - 2 * at(x - 1, y) - at(x - 1, y + 1)
        val gy = at(x - 1, y + 1) + 2 * at(x, y + 1) + at(x + 1, y + 1) -
            at(x - 1, y - 1) - 2 * at(x, y - 1) - at(x + 1, y - 1)
        if (gx * gx + gy * gy > EDGE_THRESHOLD * EDGE_THRESHOLD) 0 else 255
    }
    return bitmapOf(source, pixels, levels)
}

/** Pencil sketch: the grey image colour-dodged with its blurred negative. */
fun sketchImage(source: Bitmap): Bitmap {
    val w = source.width
    val h = source.height
    val pixels = pixelsOf(source)
    val g = grey(pixels)
    val blurred = boxBlur(IntArray(g.size) { 255 - g[it] }, w, h, maxOf(1, minOf(w, h) / 30))
    val levels = IntArray(g.size) { i ->
        val b = blurred[i]
        if (b >= 255) 255 else minOf(255, g[i] * 255 / (255 - b))
    }
    return bitmapOf(source, pixels, levels)
}

/** Mean over a (2r+1)-square, one pass along rows and one along columns, edges clamped. */
private fun boxBlur(values: IntArray, w: Int, h: Int, r: Int): IntArray {
    val rows = IntArray(values.size)
    for (y in 0 until h) for (x in 0 until w) {
        var sum = 0
        for (k in -r..r) sum += values[y * w + (x + k).coerceIn(0, w - 1)]
        rows[y * w + x] = sum / (2 * r + 1)
    }
    val out = IntArray(values.size)
    for (y in 0 until h) for (x in 0 until w) {
        var sum = 0
        for (k in -r..r) sum += rows[(y + k).coerceIn(0, h - 1) * w + x]
        out[y * w + x] = sum / (2 * r + 1)
    }
    return out
}

private const val EDGE_THRESHOLD = 128
