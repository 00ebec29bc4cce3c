/*
 * Checks that data binding inflates the app's layouts through the app's own mapper, and that the
 * mapper refuses a root belonging to another layout.
 */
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

    /**
     * Inflated with no parent and without attaching, so the binding's root stands alone.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T =
        DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun runtimeInflatesRegisteredLayoutsThroughTheAppMapper() {
        // item_recommendation must come back as StatusTextBinding, the type the mapper registers
        // for it.
        val binding: ViewDataBinding = inflate(R.layout.item_recommendation)
        assertTrue(binding is StatusTextBinding)
        // The mapper's reverse tables are the app's LayoutLookup and BrLookup.
        assertEquals("isSelect", DataBindingUtil.convertBrIdToString(1))
        // The root carries a tag pointing back to its binding, so the lookup returns the very same
        // instance.
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(binding.root) === binding)
        // Pending bindings are run now, so the foreground the layout binds is in place before the
        // check.
        binding.executePendingBindings()
        assertTrue((binding as StatusTextBinding).textView.foreground != null)
    }

    @Test(expected = IllegalArgumentException::class)
    fun aRootTaggedForAnotherLayoutIsRefused() {
        // A plain inflate leaves the root tagged for item_recommendation, so asking the mapper for
        // item_ads with it throws IllegalArgumentException.
        val view: View = inflater.inflate(R.layout.item_recommendation, null, false)
        com.example.dr1_draw_sketch.DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_ads)
    }
}
