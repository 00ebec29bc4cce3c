/*
 * Loads an Android raw resource for Glide in one of three forms, chosen by the type of model read
 * as a RecordingListener: 0 opens an AssetFileDescriptor, 1 builds a Drawable through m_2.r, and
 * any other value opens an InputStream. loadData keeps the result in pendingResource and hands it
 * to the callback. cleanup and getDataClass switch on the same type, so it must not change between
 * calls or the casts in cleanup fail.
 */
package app.resource

import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import java.io.IOException
import java.io.InputStream

class ResourceDataFetcher(
    @JvmField val theme: Resources.Theme?,
    @JvmField val resources: Resources,
    @JvmField val model: BaseActivity,
    @JvmField val resourceId: Int,
) : DataFetcher<Any> {
    @JvmField
    var pendingResource: Any? = null

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Any>) {
        // Only Resources.NotFoundException reaches onLoadFailed; any other exception from the cast
        // or the open calls propagates out of loadData.
        try {
            val listener = model as RecordingListener
            pendingResource = when (listener.type) {
                0 -> resources.openRawResourceFd(resourceId) // ASSET_FILE_DESCRIPTOR
                1 -> kotlin.jvm.internal.m_2.r(listener.context, listener.context, resourceId, theme) // DRAWABLE
                else -> resources.openRawResource(resourceId) // STREAM
            }
            callback.onDataReady(pendingResource) // Pass the loaded resource back
        } catch (e: Resources.NotFoundException) {
            callback.onLoadFailed(e) // Pass failure back if resource is not found
        }
    }

    override fun cleanup() {
        // This is null when loadData failed or never ran, so there is nothing to release.
        pendingResource?.let {
            try {
                when ((model as RecordingListener).type) {
                    0 -> (it as AssetFileDescriptor).close() // Close AssetFileDescriptor
                    1 -> it as Drawable // Drawables need no closing
                    else -> (it as InputStream).close() // Close InputStream
                }
            } catch (e: IOException) {
                // Ignore IOExceptions during cleanup
            }
        }
    }

    /**
     * This is empty because loadData finishes its work before returning.
     */
    override fun cancel() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDataClass(): Class<Any> =
        when ((model as RecordingListener).type) {
            0 -> AssetFileDescriptor::class.java // ASSET_FILE_DESCRIPTOR
            1 -> Drawable::class.java // DRAWABLE
            else -> InputStream::class.java // STREAM
        } as Class<Any>

    override fun getDataSource(): DataSource = DataSource.LOCAL
}
