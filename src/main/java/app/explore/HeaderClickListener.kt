/*
 * Turns a click on one of the header's buttons into the matching adapter call, chosen by the index
 * fixed at construction.
 */
package app.explore

import android.view.View

/** The success header's buttons: 0 TikTok, 1 Facebook, 2 any app, 3 WhatsApp, 4 Instagram, 5 capture. */
class HeaderClickListener(private val adapter: ExploreAdapter, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any index other than 0 to 4, negative ones included, falls to the capture call.
        when (index) {
            0 -> adapter.onTikTokClick()
            1 -> adapter.onFacebookClick()
            2 -> adapter.onSocialClick()
            3 -> adapter.onWhatsappClick()
            4 -> adapter.onInstagramClick()
            else -> adapter.onCaptureClick()
        }
    }
}
