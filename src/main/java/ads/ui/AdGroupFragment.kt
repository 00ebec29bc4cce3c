/*
 * Shows the ad mediation configuration stored under EntryPrefs.adManagerConfig. onCreateView
 * inflates the layout and binds its recycler view, setting container and web view into a
 * WebContentBinding. It renders the stored JSON through highlight.js in the web view, adds a
 * Mediation row holding a chip, and lists adManager.placements with PlacementAdapter. The web view
 * is always loaded, with fallback text when nothing is stored.
 */
package ads.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.WebContentBinding
import com.google.android.material.chip.Chip
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.controller.dto.AdManagerConfig
import dev.norletor.haki.entry.EntryPrefs
import json.JsonText
import json.json
import org.json.JSONObject

class AdGroupFragment : Fragment() {
    var binding: WebContentBinding? = null

    /**
     * Read and cast once at construction; a stored value of another type throws
     * ClassCastException.
     */
    val adManager = EntryPrefs.adManagerConfig.value as AdManagerConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_haki_ads_group, container, false)
        // Bind the layout's required views
        val placementRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.placementRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.placementRecyclerView)
            )
        val settingContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.settingContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.settingContainer)
            )
        val tvMediation = ViewBindings.findChildViewById<WebView>(view, R.id.tvMediation)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvMediation)
            )
        // Below, firstView is used as the recycler, secondView as the web view, rootGroup as the
        // container and thirdView as the returned scroll root.
        binding = WebContentBinding(view as NestedScrollView, placementRecyclerView, settingContainer, tvMediation)
        val mediationGroupJson = JsonText.read(json = EntryPrefs.adManagerConfig.json)
        // Empty stored text shows "Not Found!"; any other text must parse as a JSON object or
        // JSONObject throws, and {"x":[1]} is re-indented with two spaces per level.
        val mediationGroup =
            if (mediationGroupJson.isNotEmpty())
                JSONObject(mediationGroupJson).toString(2) else "Not Found!"

        (binding!!.secondView as WebView).apply {
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true
            // Needed so the page's hljs.highlightAll() call runs and colours the block.
            settings.javaScriptEnabled = true
            val htmlContent = (
                    """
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
                    <body>
                        <pre><code class="language-json">${TextUtils.htmlEncode(mediationGroup)}</code></pre>
                    </body>
                    </html>
                """
                    ).trimIndent()
            // The base URL is empty, but the CDN links are absolute, so highlighting needs network
            // access while the escaped text shows regardless.
            loadDataWithBaseURL("", htmlContent, "text/html", "UTF-8", "")
        }

        (binding!!.rootGroup as LinearLayout).apply {
            addView(SettingRow(requireContext()).apply {
                setTitle(title = "Mediation")
                setAction(view = Chip(context, null).apply {
                    text = adManager.mediation.toString()
                })
            })
        }

        // A null placements list becomes empty, so the adapter shows no rows instead of failing.
        val placements = adManager.placements ?: emptyList()
        val adapter = PlacementAdapter(placements)
        with(binding!!.firstView as RecyclerView) {
            // context is non-null while the view is being created, so requireContext() is only a
            // fallback.
            layoutManager = LinearLayoutManager(this@AdGroupFragment.context ?: requireContext())
            adapter.notifyDataSetChanged()
            this.adapter = adapter
        }
        // Returns the inflated root, read back through the binding.
        return binding!!.thirdView as NestedScrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after they are destroyed, since the fragment instance may outlive
        // them.
        binding = null
    }
}
