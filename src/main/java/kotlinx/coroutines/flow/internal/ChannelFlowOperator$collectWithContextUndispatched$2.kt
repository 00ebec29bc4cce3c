/*
 * A suspend lambda that takes a FlowCollector and passes it, with itself as the continuation, to
 * e.h. invoke builds a fresh instance through create, which stores the collector in d, and runs
 * invokeSuspend on it. c records whether the call has already been made, so a resume after
 * suspension finishes with Unit instead of calling again.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

internal class `ChannelFlowOperator$collectWithContextUndispatched$2`(
    @JvmField val e: ChannelFlowOperator<*, *>,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : SuspendLambda(2, completion = completion), Function2<FlowCollector<*>, Continuation<Unit>, Any?> {

    // Suspension label
    @JvmField
    var c = 0

    // Collector passed to invoke
    @JvmField
    var d: Any? = null

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        @Suppress("UNCHECKED_CAST")
        val o1 = `ChannelFlowOperator$collectWithContextUndispatched$2`(e, completion as Continuation<Any?>)
        o1.d = value
        return o1
    }

    override operator fun invoke(
        p1: FlowCollector<*>,
        p2: Continuation<kotlin.Unit>,
    ): Any? = (create(p1, p2) as `ChannelFlowOperator$collectWithContextUndispatched$2`)
        .invokeSuspend(result = Result.success(kotlin.Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (c) {
            0 -> {
                result.getOrThrow()
                val d1: FlowCollector<*> = d as FlowCollector<*>
                // c is set before the call, so when e.h suspends and later resumes this
                // continuation, control lands in branch 1.
                c = 1
                val r = e.h(d1, this)
                if (r === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            // On resume, a failure passed back from e.h is rethrown here; otherwise the lambda
            // returns Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
