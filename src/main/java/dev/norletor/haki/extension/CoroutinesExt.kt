package dev.norletor.haki.extension

import com.example.dr1_draw_sketch.screen.draw.drawsketch.CrashExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

/** Launches [block] in this scope; a crash in it is only logged (log and crash reports). */
fun CoroutineScope.launchInScope(block: suspend CoroutineScope.() -> Unit): Job =
    (this + CrashExceptionHandler(2)).launch(block = block)
