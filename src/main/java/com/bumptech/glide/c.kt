/*
 * Stateless companion helpers that build a set from a serial descriptor, turn lists and
 * collections into arrays, start, stop or poll groups of Startable, run a Bitmap through an OpenCV
 * operation, wrap ad error codes in AdError and resolve a type's classifier to a KClass. The array
 * builders k and l follow the toArray contract: they size from size() but trust the iterator,
 * trimming or growing the array when the two disagree.
 */
package com.bumptech.glide

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.ads.AdError
import com.google.common.reflect.t_2
import control.Startable
import imaging.MatTypes
import java.util.Arrays
import kotlin.reflect.jvm.internal.r0
import kotlin.reflect.x_2
import kotlin.reflect.y_2
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

abstract class c {

    @Composable
    abstract fun a(onClick: () -> Unit, modifier: Modifier, index: Int, value: Float, action: Function1<*, *>)

    companion object {
        @JvmField
        var d: t_2? = null

        // Zero-length array that k returns for every empty collection, so all those results share
        // one instance.
        @JvmField
        val a_4: Array<Any?> = arrayOfNulls<Any>(0)

        // Shared empty result of c for null or empty lists.
        @JvmField
        val b: Array<kotlinx.serialization.descriptors.f> = arrayOf()

        @JvmField
        val c: t_2 = t_2(null, null, 23, null)

        @JvmStatic
        fun b(descriptor: kotlinx.serialization.descriptors.f): Set<*> {
            // An i_2 descriptor supplies its set through a() directly, skipping the loop below.
            if (descriptor is kotlinx.serialization.internal.i_2) {
                return descriptor.a()
            }
            // The initial capacity is c(), the same bound the loop runs to; duplicate values of
            // d(i) collapse to one entry.
            val set = HashSet<Any?>(descriptor.c())
            val count = descriptor.c()
            for (i in 0 until count) {
                set.add(descriptor.d(i))
            }
            return set
        }

        // Null or empty lists map to the shared empty array
        @JvmStatic
        fun c(list: List<kotlinx.serialization.descriptors.f>?): Array<kotlinx.serialization.descriptors.f> {
            val nonEmpty = if (list == null || list.isEmpty()) null else list
            return nonEmpty?.toTypedArray() ?: b
        }

        @JvmStatic
        fun k(collection: Collection<*>): Array<Any?> {
            // Each step writes the next element, then checks for the end: a full array with more
            // elements grows, and a partly filled array with no more elements is trimmed to the
            // count written.
            val n: Int = collection.size
            if (n == 0) {
                return a_4
            }
            val iterator: Iterator<Any?> = collection.iterator()
            if (!iterator.hasNext()) {
                return a_4
            }
            var elements: Array<Any?> = arrayOfNulls(n)
            var i = 0
            while (true) {
                val value = iterator.next()
                elements[i] = value
                if (++i >= elements.size) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    // Grows by about half: with i = 10, (10 * 3 + 1) ushr 1 = 15. ushr reads the
                    // product as unsigned, so newSize only drops to i or below once i * 3 + 1
                    // passes 2^32. It is then capped at Int.MAX_VALUE - 2, and OutOfMemoryError is
                    // thrown once i has already reached that cap.
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                        newSize = Int.MAX_VALUE - 2
                    }
                    val copy = arrayOfNulls<Any?>(newSize)

                    java.lang.System.arraycopy(elements, 0, copy, 0, elements.size)
                    elements = copy
                } else if (!iterator.hasNext()) {
                    // The iterator ran out before the array filled, as when the collection shrank
                    // after size() was read, so only the i written elements are returned.
                    val copy: Array<Any?> = Arrays.copyOf(elements, i)
                    return copy
                }
            }
            return elements
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun l(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
            val n: Int = collection.size
            if (n == 0) {
                if (os.isNotEmpty()) {
                    os[0] = null
                }
                return os
            }
            val iterator: Iterator<Any?> = collection.iterator()
            if (!iterator.hasNext()) {
                if (os.isNotEmpty()) {
                    os[0] = null
                }
                return os
            }
            // os is filled in place when it can hold n elements. Otherwise a new array of n
            // elements with os's component type is made, so the result keeps the caller's element
            // type.
            var result: Array<Any?> = if (n <= os.size) {
                os
            } else {
                java.lang.reflect.Array.newInstance(os.javaClass.componentType, n) as Array<Any?>
            }
            var i = 0
            while (true) {
                val value = iterator.next()
                result[i] = value
                if (++i >= result.size) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // When os itself was filled and slots remain, the slot after the last element
                    // is set to null and os is returned whole instead of a trimmed copy.
                    if (result === os) {
                        os[i] = null
                        return os
                    }
                    val copy: Array<Any?> = Arrays.copyOf(result, i)
                    return copy
                }
            }
            return result
        }

        @JvmStatic
        fun g(vararg fs: Startable): Boolean {
            for (item in fs) {
                if (item.isRunning()) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun i(vararg fs: Startable) {
            // Items start in argument order; if one throws, the later ones are not started.
            fs.forEach { it.start() }
        }

        @JvmStatic
        fun j(vararg fs: Startable) {
            fs.forEach { it.stop() }
        }

        @JvmStatic
        fun d(bitmap: Bitmap): Bitmap {
            // Convert Bitmap to OpenCV Mat
            val mat = Mat(bitmap.height, bitmap.width, MatTypes.BITMAP_TYPE)
            Utils.a(bitmap, mat)

            // Apply the OpenCV operation
            val resultMat = Mat()
            Imgproc.b(mat, resultMat)

            // Convert the result back to Bitmap
            val resultBitmap = Bitmap.createBitmap(resultMat.a(), resultMat.d(), Bitmap.Config.ARGB_8888)
            // createBitmap takes resultMat.a() as width and resultMat.d() as height by its
            // parameter order, so the output size follows the result Mat rather than the input
            // bitmap.
            Utils.b(resultBitmap, resultMat)

            // Cleanup
            mat.c()
            resultMat.c()

            return resultBitmap
        }

        /**
         * Attach detailed error information to AdError object
         *
         * @param errorCode    The error code as per Mintegral's SDK
         * @param errorMessage The error message as per Mintegral's SDK
         * @return An encapsulated error object that can be used by the Google Mobile Ads SDK
         */
        @JvmStatic
        fun e(errorCode: Int, errorMessage: String): AdError {
            // e and f build the same AdError and differ only in the fixed domain string.
            return AdError(errorCode, errorMessage, "com.google.ads.mediation.mintegral")
        }

        /**
         * Attach detailed error information to AdError object
         *
         * @param errorCode    The error code as per Mbridge's SDK
         * @param errorMessage The error message as per Mbridge's SDK
         * @return An encapsulated error object that can be used by the Google Mobile Ads SDK
         */
        @JvmStatic
        fun f(errorCode: Int, errorMessage: String): AdError {
            return AdError(errorCode, errorMessage, "com.mbridge.msdk")
        }

        @JvmStatic
        fun x_2.h(): kotlin.reflect.c<*> {
            // Casts the receiver to r0 and checks what e() returns: a KClass is returned as is,
            // while a y_2 or any other classifier raises IllegalStateException.
            return when (val classifier = (this as r0).e()) {
                is kotlin.reflect.c<*> -> classifier
                is y_2 -> throw IllegalStateException("Captured type paramerer $classifier from generic non-reified function. " + "Such functionality cannot be supported as $classifier is erased, either " + "specify serializer explicitly or make calling function inline with reified $classifier")
                else -> throw IllegalStateException("Only KClass supported as classifier, got $classifier")
            }
        }
    }
}
