package adapter

/** A list of media paths with a tap and a "more" action, without a context of its own. */
class MediaAdapter(onItemClicked: ((String) -> Unit)?, onItemMore: ((String) -> Unit)?) :
    RecyclerTrackingKt(null, onItemClicked, onItemMore)
