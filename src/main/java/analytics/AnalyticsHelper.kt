/*
 * Builds Firebase Analytics bundles for image events and sends them through AnalyticsLogger, which
 * picks the destination. Each image becomes an item bundle from toItemBundle, and the event
 * methods nest those bundles in the ITEMS array. A list name, when given, goes on both the event
 * and its items.
 */
package analytics

import android.os.Bundle
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.google.firebase.analytics.FirebaseAnalytics

/** E-commerce style analytics for images: each image is an item, lists are item lists. */
object AnalyticsHelper {

    /**
     * Asks AnalyticsProvider on every read, so it throws when init was not called, whether or not
     * Firebase runs.
     */
    @JvmStatic
    val firebaseAnalytics: FirebaseAnalytics
        get() = AnalyticsProvider.get()

    /** One image as an analytics item; callers pass the image state, which may be no image. */
    @JvmStatic
    @JvmOverloads
    fun toItemBundle(image: Any?, listName: String = ""): Bundle = Bundle().apply {
        (image as? ImageModel)?.let {
            // Anything other than an ImageModel, null included, leaves the item fields out:
            // toItemBundle(null, "home") holds only the list name.
            putString(FirebaseAnalytics.Param.ITEM_ID, it.id.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, it.imageName)
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.categoryName)
        }
        // An empty list name adds no key, which is what the callers that pass only the image get.
        if (listName.isNotEmpty()) putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName)
    }

    /** select_item: an image picked from the list [listName]; [extra] names the list's section. */
    @JvmStatic
    @JvmOverloads
    fun logEvent(listName: String, image: ImageModel?, extra: String = "") {
        AnalyticsLogger.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_LIST_ID, listName)
            // The list name doubles as the list id. logEvent("home", img) sends home for both,
            // while an extra of Trending changes only the name, and the nested item keeps home.
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, extra.ifEmpty { listName })
            // A null image sends the event with no ITEMS key.
            if (image != null) putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(toItemBundle(image, listName)))
        })
    }

    /** select_content: an action ([action]) on the image being drawn. */
    @JvmStatic
    fun logImageClick(image: Any?, action: String) {
        AnalyticsLogger.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, Bundle().apply {
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, action)
            // When image is not an ImageModel, the id becomes the text "null" and the nested item
            // bundle is empty.
            putString(FirebaseAnalytics.Param.ITEM_ID, (image as? ImageModel)?.id.toString())
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(toItemBundle(image)))
        })
    }

    /** view_item_list: the images of a list that came into view. */
    @JvmStatic
    fun viewItemList(itemListId: String, itemListName: String, itemList: List<*>) {
        AnalyticsLogger.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_LIST_ID, itemListId)
            putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, itemListName)
            // Entries that are not ImageModel are skipped, so an empty list, or one with no
            // images, sends an empty ITEMS array.
            putParcelableArray(FirebaseAnalytics.Param.ITEMS,
                itemList.filterIsInstance<ImageModel>().map { toItemBundle(it, itemListName) }.toTypedArray())
        })
    }

    /** view_item_list for an album's images. */
    @JvmStatic
    fun logAlbum(listName: String, album: AlbumWithImages) =
        viewItemList(listName, album.album.name, album.images)

    /** add_to_wishlist: the image's favourite mark was toggled. */
    @JvmStatic
    fun logFavorite(image: ImageModel) {
        AnalyticsLogger.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, image.id.toString())
            putString("is_favorite", image.isFavorite.toString())
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(toItemBundle(image)))
        })
    }

    /** begin_checkout: the drawing of an image was left before it was finished. */
    @JvmStatic
    fun logBeginCheckout(image: Any?) {
        AnalyticsLogger.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, Bundle().apply {
            putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(toItemBundle(image)))
            // Every call reports the same fixed value and currency.
            putDouble(FirebaseAnalytics.Param.VALUE, 1.0)
            putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        })
    }
}
