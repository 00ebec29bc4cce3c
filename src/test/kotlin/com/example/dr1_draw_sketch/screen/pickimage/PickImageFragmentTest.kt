/*
 * Runs the picture picker under Robolectric, opened from home or from the album, with pictures
 * inserted into MediaStore first. open inserts one row per path, then navigates with NAVIGATE_ID
 * set to the action the picker should follow once a picture or the camera is chosen. cells forces
 * a layout tall enough to bind each row, so every cell can be read and clicked. The tests cover
 * the folder drop-down and its filtering, the chosen folder lasting through a pause and resume,
 * picking for draw options, saving to the album, and the camera button.
 */
package com.example.dr1_draw_sketch.screen.pickimage

import android.Manifest
import android.content.ContentValues
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.example.dr1_draw_sketch.ScreenHost
import com.example.dr1_draw_sketch.appComponent
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.screen.album.AlbumVM
import com.example.dr1_draw_sketch.screen.customcamera.CameraFragment
import com.example.dr1_draw_sketch.start.startProcess
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickImageFragmentTest {
    private val server = startProcess()

    @After
    fun stopServer() = server.stop()

    private fun open(from: Int, action: Int, target: Int, vararg pictures: String): ScreenHost {
        val host = ScreenHost.open(from, PickImageFragment::class.java, CameraFragment::class.java)
        pictures.forEach { p ->
            host.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                // For "DCIM/Camera/a.jpg" this gives RELATIVE_PATH "DCIM/Camera/" and DISPLAY_NAME
                // "a.jpg".
                put(MediaStore.MediaColumns.RELATIVE_PATH, p.substringBeforeLast('/') + "/")
                put(MediaStore.MediaColumns.DISPLAY_NAME, p.substringAfterLast('/'))
            })
        }
        // From the album the same action id is given as both the route and NAVIGATE_ID.
        host.nav.navigate(action, bundleOf("NAVIGATE_ID" to target))
        ScreenHost.idle()
        return host
    }

    /**
     * measure then a 1080 by 5000 layout makes the RecyclerView bind holders; the !! throws for
     * any item that did not fit and stayed unbound.
     */
    private fun ScreenHost.cells(id: Int) = findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        .let { list -> (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView } }

    @Test
    fun picturesByFolderTheDropDownFiltersAndATapOpensDrawOptions() {
        val host = open(R.id.homeFragment, R.id.action_homeFragment_to_pickImageFragment, R.id.action_pickImageFragment_to_drawOptionFragment,
            "DCIM/Camera/a.jpg", "DCIM/Camera/b.jpg", "Pictures/Screenshots/c.png")
        assertEquals(3, host.cells(R.id.recyclerPhoto).size)
        host.tap(R.id.constraintLayout2)
        val folders = host.cells(R.id.rvBackgroundFolder)
        // With three pictures in two folders the rows read all 3, then Screenshots 1, then Camera
        // 2.
        assertEquals(listOf("All your file (3)", "Screenshots (1)", "Camera (2)"), folders.map { (it as TextView).text.toString() })
        folders[2].performClick()
        ScreenHost.idle()
        // Picking a folder also hides the drop-down panel.
        assertEquals(View.GONE, host.findViewById<View>(R.id.slideView).visibility)
        assertEquals(2, host.cells(R.id.recyclerPhoto).size)
        // away and back, say to the browser: the reload keeps to the folder in the title
        listOf(Lifecycle.State.STARTED, Lifecycle.State.RESUMED).forEach { host.current.parentFragmentManager.beginTransaction().setMaxLifecycle(host.current, it).commitNow() }
        ScreenHost.idle()
        // After the pause and resume, the title and the grid still show Camera and its 2 pictures,
        // not all 3.
        assertEquals("Camera", host.findViewById<TextView>(R.id.tvTitleFolder).text.toString())
        assertEquals(2, host.cells(R.id.recyclerPhoto).size)
        host.tap(R.id.constraintLayout2)
        host.cells(R.id.rvBackgroundFolder)[0].performClick()
        ScreenHost.idle()
        val grid = host.cells(R.id.recyclerPhoto)
        assertEquals(3, grid.size)

        // In the full grid the first cell is c.png, the last picture inserted, as the path check
        // below shows.
        grid[0].performClick()
        ScreenHost.idle()
        assertEquals(R.id.drawOptionFragment, host.nav.currentDestination?.id)
        // The picked picture reaches draw options as a parcelable ImageModel under IMAGE_NAVIGATE.
        val picked = host.nav.currentBackStackEntry!!.arguments!!.getParcelable<ImageModel>("IMAGE_NAVIGATE")!!
        assert(picked.path!!.endsWith("/Pictures/Screenshots/c.png"))
    }

    @Test
    fun fromMyAlbumTheTappedPictureIsUploadedAndTheScreenGoesBack() {
        val host = open(R.id.myAlbumFragment, R.id.action_myAlbumFragment_to_pickImageFragment, R.id.action_myAlbumFragment_to_pickImageFragment, "DCIM/Camera/a.jpg")
        host.cells(R.id.recyclerPhoto)[0].performClick()
        ScreenHost.idle()
        assertEquals(R.id.myAlbumFragment, host.nav.currentDestination?.id)
        // A new AlbumVM built on the app's preference provider reads what was stored, so the check
        // goes through album storage rather than the picker's state.
        val album = AlbumVM(appComponent.preferenceProvider.get())
        album.loadMedia(host)
        // Loading finishes off the test thread, so the main looper is idled up to 100 times until
        // the list fills.
        repeat(100) { if (album.imageListFlow.value.isEmpty()) ScreenHost.idle() }
        assert(album.imageListFlow.value.single().path!!.endsWith("/DCIM/Camera/a.jpg"))
    }

    @Test
    fun withCameraPermissionTheCameraButtonOpensTheCameraOnToDrawOptions() {
        // CAMERA is granted first so the button can open the camera at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val host = open(R.id.homeFragment, R.id.action_homeFragment_to_pickImageFragment, R.id.action_pickImageFragment_to_drawOptionFragment)
        // No pictures were inserted, so the grid is empty.
        assertEquals(0, host.cells(R.id.recyclerPhoto).size)
        host.findViewById<View>(R.id.tvCamera).performClick()
        ScreenHost.idle()
        assertEquals(R.id.cameraFragment, host.nav.currentDestination?.id)
        // The camera receives the draw-options action as its own NAVIGATE_ID, the one it follows
        // next.
        assertEquals(R.id.action_cameraFragment_to_drawOptionFragment, host.nav.currentBackStackEntry!!.arguments!!.getInt("NAVIGATE_ID"))
    }
}
