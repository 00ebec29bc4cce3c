/*
 * Lists a fixed set of placements given at construction. Each becomes a SettingRow whose title is
 * the placement id and whose action is one text view holding the other fields.
 */
package ads.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dev.norletor.haki.controller.dto.AdManagerConfig

/** The placements of the remote ad config, one row each: the id, then its type, network and switch. */
class PlacementAdapter(private val placements: List<AdManagerConfig.PlacementConfig>) :
    RecyclerView.Adapter<PlacementAdapter.ViewHolder>() {

    class ViewHolder(val row: SettingRow, val value: TextView) : RecyclerView.ViewHolder(row)

    override fun getItemCount() = placements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val row = SettingRow(parent.context)
        val value = TextView(parent.context)
        row.setAction(value)
        return ViewHolder(row, value)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val placement = placements[position]
        holder.row.setTitle(placement.id)
        // Null fields are dropped. Type banner with no network and enabled shows "banner · on";
        // all three null shows empty text.
        holder.value.text = listOfNotNull(placement.adType, placement.network, placement.enable?.let { if (it) "on" else "off" })
            .joinToString(" · ")
    }
}
