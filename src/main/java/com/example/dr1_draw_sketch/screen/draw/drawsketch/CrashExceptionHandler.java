/*
 * Coroutine exception handler whose behavior is chosen by the kind code given at construction.
 * Kind 0 prints the error and reports it, kind 1 only reports it, and any other kind logs it with
 * the failing job.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch;

import dev.norletor.haki.Haki;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;

import crash.CrashReporter;

public final class CrashExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public final int kind;

   public CrashExceptionHandler(int kind) {
      // Registering under CoroutineExceptionHandler.Key is how a coroutine context finds this
      // element as its exception handler.
      super(CoroutineExceptionHandler.Key);
      this.kind = kind;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
      switch(this.kind) {
      case 0:
         String message = "Coroutine " + context + " handle: " + exception;
         // print adds no line break, so consecutive messages run together on standard output.
         System.out.print((Object)message);
         CrashReporter.getInstance().recordException(exception);
         break;
      case 1:
         CrashReporter.getInstance().recordException(exception);
         break;
      default:
         // JobKt.getJob throws IllegalStateException if the context has no Job, so this branch
         // needs a context that contains one.
         String crashMessage = JobKt.getJob(context) + " on " + context + " crashed";
         Haki.log(crashMessage, exception);
      }

   }
}
