/*
 * Serves as one shared, stateless collector. emit only unboxes the value, so a null or non-Boolean
 * value throws, and it returns Unit without suspending.
 */
package com.example.dr1_draw_sketch.screen.premium;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

// Collects boolean values without acting on them
public final class PremiumFlagCollector implements FlowCollector {
    public static final PremiumFlagCollector INSTANCE = new PremiumFlagCollector();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }
}
