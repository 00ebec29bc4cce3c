/*
 * Wraps an upstream flow and, when collected, feeds its values to the downstream collector through
 * a SurveyFlowCollector.
 */
package com.example.dr1_draw_sketch.screen.home.survey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.r_2;

public final class SurveyStateFlow implements Flow {
    public final Flow upstream;

    public SurveyStateFlow(r_2 flow) {
        this.upstream = flow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object result = this.upstream.collect(new SurveyFlowCollector(flowCollector, 0), continuation);
        // COROUTINE_SUSPENDED is passed through to tell the caller that collection suspended; any
        // finished result is reported as Unit instead.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
