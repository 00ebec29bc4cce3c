package dev.norletor.haki.extension

import dev.norletor.haki.Haki
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/** Logs a coroutine's crash (log and crash reports) instead of letting it take the process down. */
val ignoreCrash = CoroutineExceptionHandler { context, exception ->
    Haki.log("${context[Job]} on $context crashed", exception)
}

/** Launches [block] in this scope; a crash in it is only logged. */
fun CoroutineScope.launchInScope(block: suspend CoroutineScope.() -> Unit): Job =
    (this + ignoreCrash).launch(block = block)
