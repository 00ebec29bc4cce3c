package com.example.dr1_draw_sketch.screen.draw

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CaptureBaseBinding
import app.explore.ExploreAdapter
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.draw.drawoption.adapter.DrawOptionAdapter
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import viewholder.AlbumViewHolder
import viewholder.DrawOptionViewHolder
import viewholder.ImageShortViewHolder
import viewholder.SuccessImageViewHolder

/** Each button of the draw-option and success lists reaches its own callback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawAdaptersTest {
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DrawSketch))
    private val calls = mutableListOf<String>()
    private fun log(name: String): (Any?) -> Unit = { calls += "$name:${(it as? ImageModel)?.imageName ?: (it as? AlbumWithImages)?.album?.name}" }

    private fun <H : RecyclerView.ViewHolder> bind(adapter: RecyclerView.Adapter<H>, position: Int): H =
        adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }

    @Test
    fun drawOptionAndSuccessButtonsReachTheirActions() {
        val cat = ImageModel(1, "Cat", iconRemote = "x")
        val album = AlbumWithImages(AlbumModel(2, "Pets"), mutableListOf(cat))
        val options = DrawOptionAdapter(log("sketch"), log("paper"), log("paint"), log("favourite"), log("image"), log("album"))
        options.imageModel = cat
        options.items = arrayListOf(cat, album)
        (bind(options, 0) as DrawOptionViewHolder).binding.apply { layoutThird.performClick(); layoutFirst.performClick() }
        (bind(options, 1) as ImageShortViewHolder).binding.apply { leftImage.performClick(); rightImage.performClick() }
        (bind(options, 2) as AlbumViewHolder).binding.root.performClick()
        assertEquals(listOf("sketch:Cat", "paper:Cat", "favourite:Cat", "image:Cat", "album:Pets"), calls)

        calls.clear()
        val success = ExploreAdapter({ calls += "capture" }, { calls += "tiktok" }, { calls += "instagram" },
            { calls += "facebook" }, { calls += "whatsapp" }, { calls += "any" }, log("favourite"), log("template"), log("more"))
        success.items = arrayListOf(cat, album)
        val header: CaptureBaseBinding = (bind(success, 0) as SuccessImageViewHolder).binding
        listOf(header.tiktokIcon, header.instagramIcon, header.facebookIcon, header.whatsappIcon, header.drawIcon, header.container)
            .forEach { it.performClick() }
        (bind(success, 1) as ImageShortViewHolder).binding.apply { leftImage.performClick(); rightImage.performClick() }
        (bind(success, 2) as AlbumViewHolder).binding.root.performClick()
        assertEquals(listOf("tiktok", "instagram", "facebook", "whatsapp", "any", "capture", "favourite:Cat", "template:Cat", "more:Pets"), calls)
    }
}
