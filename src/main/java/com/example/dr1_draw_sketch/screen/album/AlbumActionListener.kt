/*
 * Routes a click to one album-screen action chosen by the integer code fixed at construction:
 * uploading a photo, opening the more-action handler, switching the view model's record state
 * between videos and photos, or navigating to the premium screen.
 */
package com.example.dr1_draw_sketch.screen.album

import android.view.View
import com.example.dr1_draw_sketch.base.navigate
import com.example.dr1_draw_sketch.extension.handleMoreAction
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

class AlbumActionListener(
    private val albumFragment: AlbumFragment, private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Code 4 and any code outside 0 to 4 both call clickUploadPhoto, so an unrecognised code
        // falls back to upload rather than doing nothing.
        when (action) {
            4 -> albumFragment.clickUploadPhoto()
            0 -> {
                Haki.placement("scAlbum_SeeAll_CLICK").tracking()
                // Nothing happens when the fragment has no context.
                albumFragment.context?.let { handleMoreAction(it) }
            }
            1 -> {
                Haki.placement("scAlbum_MyRecord_Videos_CLICK").tracking()
                // This writes the view model's flow directly instead of calling
                // updateMyRecordState, and collectors of recordStateFlow see the change the same
                // way.
                albumFragment.albumViewModel.recordState.value = MyRecordState.VIDEO
            }
            2 -> 
                {
                Haki.placement("scAlbum_MyRecord_Photos_CLICK").tracking()
                albumFragment.albumViewModel.recordState.value = MyRecordState.PHOTO
            }
            3 -> {
               albumFragment.navigate(R.id.action_myAlbumFragment_to_premiumFragment)
            }
            else -> albumFragment.clickUploadPhoto()
        }
    }
}
