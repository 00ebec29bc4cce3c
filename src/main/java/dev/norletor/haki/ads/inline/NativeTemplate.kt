/*
 * Pairs each template with its layout resource and a set of mutable styling values.
 */
package dev.norletor.haki.ads.inline

import android.graphics.Color
import com.norletor.ar.drawing.drawsketch.paint.R

/** A native ad's layout and colours; the app adjusts them before getView. */
enum class NativeTemplate(val layout: AdLayout) : InlineAdParams {
    SM1(AdLayout(R.layout.haki_native_sm1_layout)),
    MD1(AdLayout(R.layout.haki_native_md1_layout)),
    BIG1(AdLayout(R.layout.haki_native_big1_layout));

    /**
     * Enum entries are single instances, so these values are shared by every use of a template: a
     * change made for one screen stays for later screens until it is set again.
     */
    var layoutBorderColor = Color.LTGRAY
    var adAttributionColor = Color.YELLOW
    var buttonColor = Color.BLUE
    var buttonRadius = 0
    var layoutRadius = 0
    var layoutBackgroundColor = Color.WHITE
    var layoutPadding = 0
    var textColor = Color.BLACK
    var buttonTextColor = Color.WHITE
}
