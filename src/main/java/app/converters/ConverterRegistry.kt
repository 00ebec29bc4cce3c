/*
 * Builds once, when the companion is initialised, the converters registry, which maps the
 * LocalImageState, AdjustingState and RawFilterState classes to their converters. Copies of both
 * maps are passed with 19 and registryKey to t_2, whose result becomes converters.
 */
package app.converters

import com.google.common.reflect.t_2
import java.util.HashMap
import state.AdjustingState
import state.RawFilterState

abstract class ConverterRegistry {

    companion object {
        @JvmField
        val converters = run {
            val map = HashMap<Any, Any>()
            val map1 = HashMap<Any, Any>()
            val registryKey = kotlin.jvm.internal.h_2.a_4
            LocalImageState.converter.let {
                // Keys are Java Class objects, so a lookup must use the exact class and not a
                // subclass.
                map[LocalImageState::class.java] = it
                map1.remove(LocalImageState::class.java)
            }
            AdjustingStateConverter.converter.let {
                map[AdjustingState::class.java] = it
                map1.remove(AdjustingState::class.java)
            }
            RawFilterStateConverter.converter.let {
                map[RawFilterState::class.java] = it
                map1.remove(RawFilterState::class.java)
            }
            t_2(HashMap(map), HashMap(map1), 19, registryKey)
        }
    }
}
