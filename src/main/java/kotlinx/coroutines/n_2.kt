/*
 * A handler that invoke routes to j with the Throwable. It derives a cause from g and, when g.B()
 * is true, first tries to leave that cause in the DispatchedContinuation behind g. If the cause is
 * left there, or one is already stored, nothing else runs now. Otherwise the cause goes to g.d,
 * and g.s is called if g.B() is then false.
 */
package kotlinx.coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.j_2

public class n_2(@JvmField val g: CancellableContinuationImpl<*>) : h1_2() {

    override fun invoke(cause: Throwable?) = j(cause)

    override fun j(e: Throwable?) {
        val cause = g.u(i())
        var postponed = false
        if (g.B()) {
            val dispatched = g.f as DispatchedContinuation<*>
            @Suppress("UNCHECKED_CAST")
            val updater = DispatchedContinuation.j as AtomicReferenceFieldUpdater<Any, Any?>
            val claimed = j_2.b
            // A claimed reusable continuation keeps the cause and is cancelled later
            while (true) {
                val state = updater.get(dispatched)
                if (state == claimed) {
                    if (updater.compareAndSet(dispatched, claimed, cause)) {
                        postponed = true
                        break
                    }
                } else if (state is Throwable) {
                    postponed = true
                    break
                } else {
                    // Any other state is cleared to null and the loop ends; a failed compareAndSet
                    // means a concurrent change, so the state is read again.
                    if (updater.compareAndSet(dispatched, state, null)) {
                        break
                    }
                }
            }
        }
        if (!postponed) {
            g.d(cause)
            if (!g.B()) {
                g.s()
            }
        }
    }
}
