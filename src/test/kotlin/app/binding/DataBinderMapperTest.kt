package app.binding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperTest {
    private val inflater: LayoutInflater
        get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun runtimeInflatesRegisteredLayoutsThroughTheAppMapper() {
        val binding: ViewDataBinding = inflate(R.layout.item_recommendation)
        assertTrue(binding is StatusTextBinding)
        // The mapper's reverse tables are the app's LayoutLookup and BrLookup.
        assertEquals("isSelect", DataBindingUtil.convertBrIdToString(1))
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(binding.root) === binding)
        binding.executePendingBindings()
        assertTrue((binding as StatusTextBinding).textView.foreground != null)
    }

    @Test
    fun fieldsHoldTheViewsTheirNamesSay() {
        val image: ImageCardBinding2 = inflate(R.layout.item_image)
        assertEquals(R.id.tvImage, image.ivThumbnail.id)
        assertEquals(R.id.ivFavorite, image.ivFavorite.id)

        val long: FavoriteItemBinding = inflate(R.layout.item_image_explore_long)
        assertEquals(R.id.tvImage, long.imageView.id)
        assertEquals(R.id.ivFavorite, long.favoriteView.id)

        val trending: ImagesListBinding = inflate(R.layout.item_trending_images)
        assertEquals(R.id.tvTileCategory, trending.titleText.id)
        assertEquals(R.id.tvSeeAll, trending.seeAllText.id)

        val section: SeeAllSectionBinding = inflate(R.layout.item_trending_categories)
        assertEquals(R.id.tvTileCategory, section.titleText.id)
        assertEquals(R.id.tvSeeAll, section.seeAllText.id)

        val capture: CaptureBinding = inflate(R.layout.item_image_with_success)
        assertEquals(R.id.ivFacebook, capture.facebookIcon.id)
        assertEquals(R.id.ivInstagram, capture.instagramIcon.id)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aRootTaggedForAnotherLayoutIsRefused() {
        val view: View = inflater.inflate(R.layout.item_recommendation, null, false)
        com.example.dr1_draw_sketch.DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_ads)
    }
}
