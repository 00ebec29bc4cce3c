package com.example.dr1_draw_sketch.screen.draw

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.extension.setOriginalImage
import com.example.dr1_draw_sketch.extension.setTransformedImage
import com.example.dr1_draw_sketch.screen.draw.drawsketch.ImageEffectState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageEffectsTest {
    private fun pixels(d: Drawable?): IntArray {
        val b = (d as BitmapDrawable).bitmap
        return IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
    }

    private fun shown(load: ImageView.((Drawable?) -> Unit) -> Unit): IntArray {
        var result: Drawable? = null
        val view = ImageView(RuntimeEnvironment.getApplication())
        view.load { result = it }
        repeat(500) { if (result == null) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
        assertTrue(view.drawable === result)
        return pixels(result)
    }

    @Test
    fun lineAndSketchAreComputedFromThePicture() {
        // a dark square on a mid-grey ground
        val size = 40
        val source = IntArray(size * size) { i -> if (i % size in 10..29 && i / size in 10..29) 0xFF202020.toInt() else 0xFF909090.toInt() }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "square.png")
        file.outputStream().use {
            Bitmap.createBitmap(source, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val image = ImageModel(iconLocal = file.path)
        val original = shown { setOriginalImage(image, it) }
        val line = shown { setTransformedImage(image, it) }
        val sketch = shown { setTransformedImage(image, it, ImageEffectState.TRANSPARENT) }
        assertEquals(source.toList(), original.toList())
        // outline: black on the square's border, white inside it and on the ground
        assertEquals(0xFF000000.toInt(), line[10 * size + 20])
        assertEquals(0xFFFFFFFF.toInt(), line[20 * size + 20])
        assertEquals(0xFFFFFFFF.toInt(), line[2 * size + 2])
        // sketch: grey levels, light on flat ground, darker near the square's edge
        assertTrue(sketch[2 * size + 2] and 0xFF > 200)
        assertTrue(sketch[10 * size + 20] and 0xFF < sketch[2 * size + 2] and 0xFF)
        assertFalse(sketch.toList() == line.toList())
    }
}
