// Stand-in for the device's media store (the "media" authority), which Robolectric lacks; see the class below.
package standin.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.MediaColumns
import java.io.File

/**
 * Stand-in for the device's media store (the "media" authority), which Robolectric does not have:
 * tests register it with `Robolectric.setupContentProvider(StandInMediaStore::class.java, "media")`.
 * It keeps the media rows in memory the way MediaStore answers them: an insert places the file at
 * `<shared storage>/<RELATIVE_PATH><DISPLAY_NAME>` and names its folder (bucket) after the last
 * folder of the path, a collection (images, video) lists only its own rows, pending rows stay
 * hidden until updated, a selection `column = ?` keeps the rows whose column holds the argument,
 * and queries give the newest first (by DATE_ADDED, then insertion).
 * On a device the platform's MediaStore does all this and this class is not used.
 */
class StandInMediaStore : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()
    private var nextId = 1L

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values ?: ContentValues())
        val id = nextId++
        val folder = row.getAsString(MediaColumns.RELATIVE_PATH) ?: "${Environment.DIRECTORY_PICTURES}/"
        val name = row.getAsString(MediaColumns.DISPLAY_NAME) ?: "$id"
        // A name with no dot always gets .jpg here, even in the video collection, while MediaStore
        // picks the extension from MIME_TYPE.
        val file = File(Environment.getExternalStorageDirectory(), folder + if ('.' in name) name else "$name.jpg")
        row.put(MediaColumns._ID, id)
        row.put(MediaColumns.DATA, file.path)
        row.put(MediaColumns.BUCKET_DISPLAY_NAME, folder.trimEnd('/').substringAfterLast('/'))
        row.put(MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
        row.put(COLLECTION, uri.collection)
        synchronized(rows) { rows.add(row) }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val found = synchronized(rows) { rows.filter { matches(uri, it, selection, args) && it.getAsInteger(MediaColumns.IS_PENDING) != 1 } }
        val columns = projection ?: arrayOf(MediaColumns._ID, MediaColumns.DATA, MediaColumns.DISPLAY_NAME)
        return MatrixCursor(columns).apply {
            // The sort argument is ignored here, so rows always come newest first, while
            // MediaStore orders them by the caller's sortOrder.
            found.sortedWith(compareBy({ it.getAsLong(MediaColumns.DATE_ADDED) }, { it.getAsLong(MediaColumns._ID) })).reversed().forEach { row -> addRow(columns.map { row.get(it) }) }
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) =
        synchronized(rows) { rows.filter { matches(uri, it, selection, args) }.onEach { it.putAll(values ?: ContentValues()) }.size }

    /**
     * Only the row is removed here and its file stays on disk, while MediaStore deletes the file
     * along with the row.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) =
        synchronized(rows) { rows.filter { matches(uri, it, selection, args) }.also { rows.removeAll(it) }.size }

    override fun getType(uri: Uri) = synchronized(rows) { rows.firstOrNull { matches(uri, it) } }?.getAsString(MediaColumns.MIME_TYPE)

    /** The row's own file, its folders made first. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // An unknown uri throws NoSuchElementException here, while MediaStore throws
        // FileNotFoundException.
        val path = synchronized(rows) { rows.first { matches(uri, it) } }.getAsString(MediaColumns.DATA)
        val file = File(path).apply { parentFile?.mkdirs() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * A collection uri matches the rows inserted into that collection; an item uri (ending in an id) its own row;
     * a [selection] `column = ?` then the rows whose column holds the first of [args].
     */
    private fun matches(uri: Uri, row: ContentValues, selection: String? = null, args: Array<out String>? = null) =
        (uri.lastPathSegment?.toLongOrNull()?.let { it == row.getAsLong(MediaColumns._ID) } ?: (uri.collection == row.getAsString(COLLECTION))) &&
            (selection == null || row.getAsString(selection.substringBefore('=').trim()) == args?.firstOrNull())

    private companion object {
        const val COLLECTION = "collection"

        /** The media kind of a uri such as content://media/external/images/media: images, video. */
        val Uri.collection: String? get() = pathSegments.getOrNull(1)
    }
}
