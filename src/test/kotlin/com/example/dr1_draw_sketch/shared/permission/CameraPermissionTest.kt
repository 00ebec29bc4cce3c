/*
 * Checks the camera path of BaseFragment2's checkPermissions with CameraPermissionCenter. A first
 * call asks for CAMERA and runs the action only on a grant, and an already granted permission is
 * not asked for again. A denial shows the rationale dialog, whose negative button closes it
 * without running the action. CameraScreen is a bare fragment on ScreenHostActivity, and both bind
 * a plain FrameLayout. answer plays the system's part by replying to the last request the shadow
 * recorded. The centre must be registered before openScreen builds an activity.
 */
package com.example.dr1_draw_sketch.shared.permission

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.example.dr1_draw_sketch.base.BaseActivity
import com.example.dr1_draw_sketch.base.BaseFragment2
import com.example.dr1_draw_sketch.base.BaseViewModel
import com.example.dr1_draw_sketch.base.SecondaryViewModel
import com.example.dr1_draw_sketch.base.checkPermissions
import com.norletor.ar.drawing.drawsketch.paint.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Wraps a plain FrameLayout as a ViewBinding, so the base classes work without a layout file.
 */
class ContainerBinding(private val view: FrameLayout) : ViewBinding {
    override fun getRoot() = view
}

/** A screen on the base fragment whose action needs the camera. */
class CameraScreen : BaseFragment2<ContainerBinding, SecondaryViewModel, BaseViewModel>() {
    override val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ContainerBinding =
        { inflater, _, _ -> ContainerBinding(FrameLayout(inflater.context)) }
    var actionRuns = 0
    /**
     * Returns what checkPermissions returns: true when a request was made and the action waits for
     * it, false when the permission is already held. actionRuns counts how many times the action
     * has run.
     */
    fun startAction(): Boolean = checkPermissions(listOf(CameraPermission())) { actionRuns++ }
}

class ScreenHostActivity : BaseActivity<ContainerBinding>() {
    /**
     * The root takes the id R.id.content, which openScreen adds the fragment into.
     */
    override val inflate: (LayoutInflater) -> ContainerBinding = { ContainerBinding(FrameLayout(it.context).apply { id = R.id.content }) }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraPermissionTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun registerCentre() {
        // The program registers the centre as a Haki plugin, which forwards the activity callbacks.
        app.registerActivityLifecycleCallbacks(CameraPermissionCenter.INSTANCE)
    }

    private fun openScreen(): Pair<ScreenHostActivity, CameraScreen> {
        val activity = Robolectric.buildActivity(ScreenHostActivity::class.java).setup().get()
        val screen = CameraScreen()
        activity.supportFragmentManager.beginTransaction().add(R.id.content, screen).commitNow()
        return activity to screen
    }

    private fun answer(activity: ScreenHostActivity, result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // A grant is set in the shadow first, so later checks see the permission as held. The
        // result is then delivered as the system would deliver it, while a denial leaves the
        // shadow unchanged.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        // Runs whatever the result posted to the main thread, such as the action or the rationale
        // dialog.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun grantRunsTheActionAndAGrantedPermissionIsNotAskedAgain() {
        val (activity, screen) = openScreen()
        assertTrue(screen.startAction())
        assertEquals(0, screen.actionRuns)
        answer(activity, PackageManager.PERMISSION_GRANTED)
        assertEquals(1, screen.actionRuns)
        // Already granted: nothing is asked, and the caller goes on itself.
        assertFalse(screen.startAction())
        assertEquals(1, screen.actionRuns)
    }

    @Test
    fun denialShowsTheRationaleDialogAndDenyClosesIt() {
        val (activity, screen) = openScreen()
        assertTrue(screen.startAction())
        answer(activity, PackageManager.PERMISSION_DENIED)
        assertEquals(0, screen.actionRuns)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.camera_permission_request), shadowOf(dialog).title)
        // The negative button is the deny choice, and it must close the dialog without running the
        // action.
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertEquals(0, screen.actionRuns)
    }
}
