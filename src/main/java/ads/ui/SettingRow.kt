/*
 * Builds a horizontal row in code whose title stretches over the free width, so views added by
 * setAction sit at the right end.
 */
package ads.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** One row of the ads debug screens: a title on the left and the setting's view (value, switch, chip) on the right. */
class SettingRow(context: Context) : LinearLayout(context) {
    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts twelve dp to pixels. At density 2 this gives 24 px on the sides and 12 px above
        // and below.
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setAction(view: View) {
        // Each call appends another view after the title and any views added before.
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
