/*
 * Drives the category filter dialog under Robolectric over the home screen, with categories served
 * by the process that startProcess starts. open builds a new dialog with preselected ids and a
 * listener that records what Apply hands back in confirmed, then waits until the list has bound
 * its first chip. The single test checks, in order, preselection, multi-select through Apply, that
 * a choice closed without Apply is forgotten, and that a re-created dialog closes. server is
 * stopped after each test.
 */
package com.example.dr1_draw_sketch.screen.home.filter

import androidx.recyclerview.widget.RecyclerView
import adapters.CategoryFilterAdapter
import com.example.dr1_draw_sketch.ScreenHost
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.screen.home.filter.categoryfilterdialog.CategoryFilterDialogFragment
import com.example.dr1_draw_sketch.start.startProcess
import com.example.dr1_draw_sketch.until
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryFilterDialogTest {
    private val server = startProcess()

    @After
    fun tearDown() = server.stop()

    private val host by lazy { ScreenHost.open(R.id.homeFragment) }

    /**
     * Stays null until the dialog's listener runs, so the test can wait on it and also show that a
     * dismissed dialog never called back.
     */
    private var confirmed: Pair<List<CategoryFilterModel>, List<String>>? = null

    private lateinit var dialog: CategoryFilterDialogFragment

    /** Opens the dialog over home with [selected] ids and waits for the server's categories. */
    private fun open(selected: List<String>): RecyclerView {
        // Each call makes a new dialog and overwrites the field, so dismiss always acts on the
        // latest one.
        dialog = CategoryFilterDialogFragment(selected) { models, ids -> confirmed = models to ids }
        dialog.show(host.current.parentFragmentManager, "CategoryFilterDialogFragment")
        until { dialog.view != null }
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rcvCategoryFilter)
        // Waits for a bound holder at position 0, not just a non-empty adapter, because tap needs
        // findViewHolderForAdapterPosition to return one.
        until { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    private fun RecyclerView.chips() = (adapter as CategoryFilterAdapter).items
    /**
     * The click goes through the holder's itemView, so it runs the adapter's own click handling;
     * the !! throws when the position has no bound holder.
     */
    private fun RecyclerView.tap(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun serverCategoriesMultiSelectApplyHandsThemBackAndACancelledChoiceDoesNotStay() {
        var list = open(listOf("2"))
        assertEquals(listOf("2"), list.chips().filter { it.isSelected == true }.map { it.id })
        val names = list.chips().map { it.categoryName }
        list.tap(0)
        list.tap(names.size - 1)
        list.rootView.findViewById<android.view.View>(R.id.btApply).performClick()
        until { confirmed != null }
        // Both sides are sorted, so only which ids come back is checked, not their order.
        assertEquals(listOf(list.chips()[0].id, "2", list.chips().last().id).sortedBy { it }, confirmed!!.second.sortedBy { it })
        // The models handed back must line up one for one, in the same order, with the ids.
        assertEquals(confirmed!!.second, confirmed!!.first.map { it.id })

        // toggled, then closed without Apply: the next opening shows only the ids it is given
        confirmed = null
        list = open(listOf("2"))
        list.tap(0)
        dialog.dismiss()
        list = open(listOf("2"))
        assertEquals(listOf("2"), list.chips().filter { it.isSelected == true }.map { it.id })
        // Dismissing without Apply never reaches the listener.
        assertEquals(null, confirmed)

        // re-created while open (a rotation): the framework's copy has no listener, so it closes
        val rotated = Robolectric.buildActivity(ScreenHost::class.java).setup()
        CategoryFilterDialogFragment(listOf("2")) { _, _ -> }.show(rotated.get().supportFragmentManager, "filter")
        ScreenHost.idle()
        rotated.recreate()
        ScreenHost.idle()
        // A null lookup by tag means the re-created dialog is no longer in the fragment manager.
        assertEquals(null, rotated.get().supportFragmentManager.findFragmentByTag("filter"))
    }
}
