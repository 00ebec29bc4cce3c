/*
 * Shows the ad-activation settings stored under EntryPrefs.adManagerActivate as a read-only
 * screen. onCreateView inflates the layout and wraps its scroll root, setting container and web
 * view in a MultiRootBinding. It then renders the stored JSON, pretty-printed and HTML-escaped, in
 * a page that loads highlight.js. Last, it appends one SettingRow per flag, each with a switch
 * preset from adManager, and no change listener is attached here. binding is set only between
 * onCreateView and onDestroyView, and the !! reads below rely on that.
 */
package ads.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding.MultiRootBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.base.AdType
import dev.norletor.haki.controller.dto.AdManagerActivate
import dev.norletor.haki.entry.EntryPrefs
import json.JsonText
import json.json
import org.json.JSONObject

class AdActivateFragment : Fragment() {
    /**
     * Set in onCreateView just before any !! access and cleared in onDestroyView, so it must not
     * be read outside that span.
     */
    var binding: MultiRootBinding? = null

    /**
     * Read and cast once, when the fragment object is constructed, not on each onCreateView; a
     * stored value of another type makes the as-cast throw ClassCastException.
     */
    val adManager = EntryPrefs.adManagerActivate.value as AdManagerActivate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_haki_ads_activate, container, false)
        // Bind the layout's required views
        val settingContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.settingContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.settingContainer)
            )
        // As with settingContainer, a missing id fails at once with the resource name instead of a
        // later null dereference.
        val tvMediation = ViewBindings.findChildViewById<WebView>(view, R.id.tvMediation)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvMediation)
            )
        // The cast requires the layout root to be a NestedScrollView; below, labelView is used as
        // the WebView, rootView as the LinearLayout and contentView as the returned root.
        binding = MultiRootBinding(view as NestedScrollView, settingContainer, tvMediation)
        // When the stored text is empty, the web view is left blank rather than given a
        // placeholder.
        val jsonMediation = JsonText.read(json = EntryPrefs.adManagerActivate.json)
        if (jsonMediation.isNotEmpty()) {
            (binding!!.labelView as WebView).apply {
                isVerticalScrollBarEnabled = true
                isHorizontalScrollBarEnabled = true
                // JavaScript must be on for the page's hljs.highlightAll() call to colour the code
                // block.
                settings.javaScriptEnabled = true
                // toString(2) re-indents with two spaces, so {"a":1} becomes an opening brace, a
                // line  "a": 1 and a closing brace; htmlEncode then turns <, >, & and quotes into
                // entities so the JSON cannot break the markup. JSONObject throws JSONException if
                // the text is not a JSON object.
                val htmlContent = ("""
                    <html>
                    <head>
                        <link rel="stylesheet" href="https://cdnjs.cloudflare.com/ajax/libs/highlight.js/11.9.0/styles/default.min.css">
                        <script src="https://cdnjs.cloudflare.com/ajax/libs/highlight.js/11.9.0/highlight.min.js"></script>
                         <style>
                            body {
                                background-color: #FFF8F8;
                            }
                         </style>
                        <script>hljs.highlightAll();</script>
                        
                    </head>
                    <body style="">
                        <pre><code class="language-json">${TextUtils.htmlEncode(JSONObject(jsonMediation).toString(2))}</code></pre>
                    </body>
                    </html>
                """).trimIndent()
                // The base and history URLs are empty, but the stylesheet and script use absolute
                // https links, so highlighting needs network access while the plain text shows
                // regardless.
                loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8", "")
            }
        }
        (binding!!.rootView as LinearLayout).apply {
            // Rows are appended in this order: version, global switch, then one switch per ad
            // type.
            addView(SettingRow(requireContext()).apply {
                setTitle(title = "Phiên bản hiện tại")
                setAction(view = TextView(context).apply {
                    // This row shows Haki.version as plain text and has no switch.
                    text = Haki.version
                })
            })
            addView(SettingRow(requireContext()).apply {
                setTitle(title = "Bật quảng cáo (toàn bộ)")
                // Null attrs give the switch default styling; isChecked only mirrors the stored
                // flag when the view is built.
                setAction(view = SwitchMaterial(context, null).apply {
                    isChecked = adManager.enable
                })
            })
            addView(SettingRow(requireContext()).apply {
                // Each ad-type row takes its label from the AdType's toString() and its initial
                // state from the adManager field of the same name.
                setTitle(title = AdType.INTERSTITIAL.toString())
                setAction(view = SwitchMaterial(context, null).apply {
                    isChecked = adManager.INTERSTITIAL
                })
            })
            addView(SettingRow(requireContext()).apply {
                setTitle(title = AdType.APP_OPEN.toString())
                setAction(view = SwitchMaterial(context, null).apply {
                    isChecked = adManager.APP_OPEN
                })
            })
            addView(SettingRow(requireContext()).apply {
                setTitle(title = AdType.REWARDED.toString())
                setAction(view = SwitchMaterial(context, null).apply {
                    isChecked = adManager.REWARDED
                })
            })
            addView(SettingRow(requireContext()).apply {
                setTitle(title = AdType.REWARDED_INTERSTITIAL.toString())
                setAction(view = SwitchMaterial(context, null).apply {
                    isChecked = adManager.REWARDED_INTERSTITIAL
                })
            })
            addView(SettingRow(requireContext()).apply {
                setTitle(title = AdType.BANNER.toString())
                setAction(view = SwitchMaterial(context, null).apply {
                    isChecked = adManager.BANNER
                })
            })
            addView(SettingRow(requireContext()).apply {
                setTitle(title = AdType.BANNER_COLLAPSIBLE.toString())
                setAction(view = SwitchMaterial(context, null).apply {
                    isChecked = adManager.BANNER_COLLAPSIBLE
                })
            })
            addView(SettingRow(requireContext()).apply {
                setTitle(title = AdType.NATIVE.toString())
                setAction(view = SwitchMaterial(context, null).apply {
                    isChecked = adManager.NATIVE
                })
            })
        }
        // Returns the same view that was inflated, read back through the binding.
        return binding!!.contentView as NestedScrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed views be collected while the fragment instance
        // itself may stay alive.
        binding = null
    }
}
