package adapter

import android.content.Context

/** The recorded videos (paths), each shown by its first frame; a tap or "more" gives the path. */
open class RecyclerTrackingKt(
    val context: Context?,
    onItemClicked: ((String) -> Unit)?,
    onItemMore: ((String) -> Unit)?
) : AlbumAdapter(onItemClicked, onItemMore?.let { more -> { path: String, _: Float, _: Float -> more(path) } })
