/*
 * Supplier and Callback whose fields d, e, f and c take different meanings per constructor: a
 * registry builder run by get(), an engine with its callback state, an atomic keys holder, or an
 * editor for one disk cache entry. get() works only after the first constructor, and b() and a()
 * only after the last, because each casts the fields to the types that constructor stored.
 */
package com.bumptech.glide

import androidx.tracing.Trace
import callback.Callback
import callback.CallbackState
import callback.CallbackTarget
import com.bumptech.glide.load.engine.t_2
import diskcache.CacheEntry
import diskcache.DiskCache
import keys.KeysMap
import metadata.Metadata
import supplier.Supplier
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class i_2 : Supplier, Callback {

    @JvmField
    val d: Any?
    @JvmField
    val e: Any?
    @JvmField
    val f: Any?
    @JvmField
    var c = false // Tracks if registry initialization is in progress

    constructor(glide: b_2, modules: List<*>, module: org.slf4j.helpers.c) {
        this.d = glide
        this.e = modules
        this.f = module
    }

    constructor(engine: t_2, contentType: CallbackTarget) {
        this.d = contentType
        this.e = engine
        this.f = CallbackState(this)
    }

    constructor(context: Metadata?, createLock: Boolean) {
        this.f = context
        this.e = AtomicReference(null as Any?)
        this.c = createLock
        // The capacity argument to KeysMap is 8192 with createLock and 1024 without, and the mark
        // starts false.
        val keys = KeysMap(if (createLock) 8192 else 1024)
        this.d = AtomicMarkableReference(keys, false)
    }

    constructor(editor: DiskCache, entry: CacheEntry) {
        this.f = editor
        this.d = entry

        // Entries that are already readable need no written flags; the others get one flag per
        // value.
        val written: BooleanArray? = if (entry.readable) null else BooleanArray(editor.valueCount)
        this.e = written
    }

    override fun get(): Any? =
        if (c) error("Recursive Registry initialization! " +
            "In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!"
        ) else {
            Trace.beginSection("Glide registry") // Start tracing for profiling
            // c is set before the build so that a nested get() from inside it hits the error
            // above; finally clears it even when the build throws.
            c = true
            try {
                kotlin.jvm.internal.h_2.b(d as b_2, e as List<*>, f as org.slf4j.helpers.c)
            } finally {
                c = false
                Trace.endSection() // End tracing
            }
        }

    fun b(): File {
        synchronized(f as DiskCache) {
            val entry: CacheEntry = d as CacheEntry
            // Only the editor currently assigned to the entry may fetch its file.
            if (entry.currentEditor != this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (e as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            (f as DiskCache).directory.mkdirs()
            return file
        }
    }

    @Throws(IOException::class)
    fun a() {
        DiskCache.completeEdit(f as DiskCache, this, false)
    }
}
