/*
 * Routes clicks from many screens through one View.OnClickListener: clickType picks a branch of
 * the when, and owner and payload are cast inside that branch to the types it expects. Whoever
 * builds the listener must pair each number with matching objects, or the cast throws
 * ClassCastException when the click arrives. Most branches hand the payload to a nullable callback
 * held by an adapter owner. Others act directly on dialogs, bindings or fragments. The listener
 * keeps no state beyond the three fields fixed at construction, so one instance always runs the
 * same branch on the same objects.
 */
package com.example.dr1_draw_sketch.screen.ai_generate

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat
import analytics.AnalyticsHelper
import anime.AnimeAlbumAdapter
import app.binding.EditContentBaseBinding
import app.binding.ExploreTabsBinding
import app.binding.FragmentPickImageBinding
import app.binding.TextBaseBinding
import category.CategoryFilterAdapter
import com.example.dr1_draw_sketch.data.model.AlbumModel
import com.example.dr1_draw_sketch.data.model.AlbumWithImages
import com.example.dr1_draw_sketch.data.model.AnimeAlbumModel
import com.example.dr1_draw_sketch.data.model.CategoryFilterModel
import com.example.dr1_draw_sketch.data.model.ImageModel
import com.example.dr1_draw_sketch.data.model.firebase.HomeEvent
import com.example.dr1_draw_sketch.screen.animealbum.CharacterAdapter
import com.example.dr1_draw_sketch.screen.draw.drawoption.adapter.DrawOptionAdapter
import com.example.dr1_draw_sketch.screen.home.HomeFragment
import com.example.dr1_draw_sketch.screen.home.adapter.HomeEventAdapter
import com.example.dr1_draw_sketch.screen.home.adapter.ImageListAdapter
import com.example.dr1_draw_sketch.screen.home.adapter.TrendingImageAdapter
import com.example.dr1_draw_sketch.screen.home.categorytab.car.adapter.CarAlbumAdapter
import com.example.dr1_draw_sketch.screen.home.categorytab.car.adapter.TransportationAdapter
import com.example.dr1_draw_sketch.screen.home.categorytab.kpop.adapter.KpopAdapter
import com.example.dr1_draw_sketch.screen.home.categorytab.kpop.adapter.KpopAlbumAdapter
import com.example.dr1_draw_sketch.screen.home.categorytab.total.adapter.TotalAdapter
import com.example.dr1_draw_sketch.screen.pickimage.PickImageFragment
import com.example.dr1_draw_sketch.screen.premium.PremiumFragment
import com.norletor.ar.drawing.drawsketch.paint.R
import dev.norletor.haki.Haki
import dev.norletor.haki.ads.mixin.PlacedAd
import dev.norletor.haki.billing.BillingProduct
import dev.norletor.haki.in_app_update.InstallDialogListener
import app.explore.ExploreAdapter
import dev.norletor.haki.ads.fullscreen.FullscreenAdManager
import analytics.AnalyticsLogger
import com.example.dr1_draw_sketch.extension.copyToClipboard
import viewholder.AlbumViewHolder2

/**
 * Shared click listener: [clickType] selects the handler, [owner] and [payload] are the values it works on.
 */
class SwitchClickListener(
    @JvmField val clickType: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : View.OnClickListener {

    /**
     * The clicked view is read only in case 23, where it is forwarded to the wrapped listener;
     * every other branch ignores it, so a null view matters only there.
     */
    override fun onClick(view: View?) {
        // Each value from 0 to 26 has its own branch, and 24 and 25 do nothing; any other value,
        // including negatives, falls to else.
        when (clickType) {
            0 ->{
                // Shadows the field with its cast type, so a wrong pairing fails here before any
                // side effect such as hiding the keyboard.
                val owner = owner as EditContentBaseBinding
                val payload = payload as AiGenerateFragment
                val editText = owner.editText
                // Hides the keyboard before the ad so it does not stay over the interstitial;
                // getSystemService may return null, and the safe call then skips hiding.
                ContextCompat.getSystemService(editText.context, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(editText.windowToken, 0)
                val interstitial = Haki.placement("scAIGenerate_BACK").interstitial()
                val activity = payload.requireActivity()
                // BackAdCallback receives the fragment, so whatever follows the ad is left to that
                // callback rather than done here.
                interstitial.showAd(activity, BackAdCallback(payload))
            }
            1 ->{
                val owner = owner as CharacterAdapter
                val payload = payload as ImageModel
                // listener is nullable; when it is unset the click does nothing.
                owner.listener?.invoke(payload)
            }
            2 ->{
                val owner = owner as DrawOptionAdapter
                val payload = payload as AlbumWithImages
                // onShareClick is not nullable, so it always runs once both casts pass.
                owner.onShareClick.invoke(payload)
            }
            3 ->{
                // Nothing creates case 3: gallery.ImageAdapter exists nowhere.
                val payload = payload as ImageModel
            }
            4 ->{
                val owner = owner as ExploreAdapter
                val payload = payload as AlbumWithImages
                owner.onLoadMore.invoke(payload)
            }
            5 ->{
                // Nothing creates case 5: favorite.FavoriteImageAdapter exists nowhere.
                val payload = payload as ImageModel
            }
            6 ->{
                val owner = owner as HomeFragment
                val payload = payload as ExploreTabsBinding
                // The event is tracked before the query changes, whether or not the query ends up
                // different.
                Haki.track("scHome_Filter_CLICK")
                // Indexed by the pager's current page, so page 2 reads tabs[2]; a page index past
                // the end of tabs throws.
                val pair = owner.tabs[payload.viewPager.currentItem]
                // The query becomes the simple class name of the pair's second value, so two tabs
                // whose second values share a class produce the same query.
                owner.homeViewModel.mutableQuery.value = pair.second::class.java.simpleName
            }
            7 ->{
                val owner = owner as Context
                val payload = payload as AlertDialog
                // The dialog is dismissed only after startActivity returns, so a throw from
                // startActivity leaves it open.
                owner.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                payload.dismiss()
            }
            8 ->{
                val owner = owner as HomeEventAdapter
                val payload = payload as HomeEvent
                owner.listener?.invoke(payload)
            }
            9 ->{
                val owner = owner as ImageListAdapter
                val payload = payload as ImageModel
                owner.onImageClick?.invoke(payload)
            }
            10 ->{
                // Roles are reversed here compared with most branches: the image is the owner and
                // the adapter is the payload.
                val owner = owner as ImageModel
                val payload = payload as TrendingImageAdapter
                // The analytics event is logged even when onImageClick is null and nothing else
                // happens.
                AnalyticsHelper.logEvent("Home_Total_Trending", owner, "Trending")
                payload.onImageClick?.invoke(owner)
            }
            11 ->{
                val owner = owner as AnimeAlbumAdapter
                val payload = payload as AnimeAlbumModel
                owner.onAlbumClick?.invoke(payload)
            }
            12 ->{
                val owner = owner as TransportationAdapter
                val payload = payload as AlbumWithImages
                owner.onAdClick?.invoke(payload)
            }
            13 ->{
                val owner = owner as CarAlbumAdapter
                val payload = payload as AlbumWithImages
                owner.listener?.invoke(payload)
            }
            14 ->{
                val owner = owner as KpopAdapter
                val payload = payload as AlbumWithImages
                owner.onAlbumClick?.invoke(payload)
            }
            15 ->{
                val owner = owner as TextBaseBinding
                val payload = payload as KpopAlbumAdapter
                // No callback runs; the tracked name embeds the adapter's nameCategory, so a
                // nameCategory of "Dance" yields "scHome_Dance_DrawMusic_CLICK".
                Toast.makeText(owner.root.context, "Coming soon", Toast.LENGTH_SHORT).show()
                Haki.track("scHome_${payload.nameCategory}_DrawMusic_CLICK")
            }
            16 ->{
                val owner = owner as TotalAdapter
                val payload = payload as AlbumViewHolder2
                // Builds an album on the spot from the adapter's trendingImages, titled with the
                // localized trending string and id 26, and passes it to onSeeAllClick if that is
                // set.
                owner.onSeeAllClick?.invoke(AlbumWithImages(AlbumModel(26,payload.itemView.context.getString(R.string.trending)),owner.trendingImages as List<ImageModel>))
            }
            17 ->{
                // Nothing creates case 17: drawing.DrawingImageAdapter exists nowhere.
                val payload = payload as ImageModel
            }
            18 ->{
                val owner = owner as CategoryFilterModel
                val payload = payload as CategoryFilterAdapter
                // The !! throws when isSelected is null; otherwise it flips the flag, so false
                // becomes true.
                owner.isSelected = !owner.isSelected!!
                // selected follows the new flag: the model is added when it turns true and removed
                // when it turns false.
                if (owner.isSelected == true) {
                    payload.selected.add(owner)
                } else {
                    payload.selected.remove(owner)
                }
                // The callback runs after selected is updated, so it sees the new selection;
                // notifyDataSetChanged then rebinds every row.
                payload.onItemClick?.invoke(owner)
                payload.notifyDataSetChanged()
            }
            19 ->{
                val owner = owner as FragmentPickImageBinding
                val payload = payload as PickImageFragment
                // Visibility on the passed binding decides the direction: GONE shows the panel
                // with slide_in_from_top, while VISIBLE or INVISIBLE calls hideFolderList.
                if (owner.slideView.visibility == View.GONE){
                    val animation = AnimationUtils.loadAnimation(payload.context, R.anim.slide_in_from_top)
                    // These calls go through the fragment's own binding, and each !! throws if
                    // that binding is null.
                    payload.binding!!.slideView.visibility = View.VISIBLE;
                    payload.binding!!.slideView.animation = animation
                    val rotate =
                        RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                    rotate.duration = 200;
                    rotate.fillAfter = true;
                    rotate.interpolator = LinearInterpolator();
                }else{
                    payload.hideFolderList()
                }
            }
            20 ->{
                // Nothing creates case 20: filter.FilterAdapter exists nowhere.
                val payload = payload as String?
            }
            21 ->{
                // Passes the fragment and the chosen product to the companion startPurchase.
                PremiumFragment.startPurchase(owner as PremiumFragment, payload as BillingProduct)
            }
            22 ->{
                // Nothing creates case 22: sample.SampleImageAdapter exists nowhere.
                val payload = payload as ImageModel
            }
            23 ->{
                // Nothing creates case 23: the bar it dismisses is Material's shrunk Snackbar (s3.o_2).
                val payload = payload as View.OnClickListener
                // Forwards the same clicked view to the wrapped listener.
                payload.onClick(view)
            }
            24 ->{
                // Nothing creates cases 24 and 25: Balloon's own click handlers, whose builder is private.
            }
            25 ->{
            }
            26 ->{
                val owner = owner as Context
                val payload = payload as PlacedAd
                // Copies the placed ad's unitId through the copyToClipboard extension on the owner
                // context.
                owner.copyToClipboard(payload.unitId())
            }
            else ->{
                // Nothing creates this case: dialog.InstallDialogHolder exists nowhere; it held the InstallDialogListener.
                val payload = payload as AppCompatDialog
                (owner as InstallDialogListener?)?.also {
                    // Runs only when owner is a non-null InstallDialogListener; completeUpdate is
                    // called before the install click is logged.
                    it.inAppUpdate.appUpdateManager.completeUpdate()
                    AnalyticsLogger.logEvent("hk_app_update_install_click")
                }
                // The dialog is dismissed even when owner is null and the update step was skipped.
                payload.dismiss()
            }
        }
    }
}
