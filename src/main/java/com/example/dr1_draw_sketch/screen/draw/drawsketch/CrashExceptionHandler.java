package com.example.dr1_draw_sketch.screen.draw.drawsketch;

import dev.norletor.haki.extension.CoroutinesExtKt$ignoreCrash$lambda$1$$inlined$log$default$1;

import kotlin.coroutines.h_2;

import kotlinx.coroutines.a0_2;
import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.n0_2;

/**
 * Kind 0 prints the context and exception, then makes the same reporting call as kind 1. Any other
 * kind skips that call and sends a "crashed" message with the exception instead.
 */
public final class CrashExceptionHandler extends kotlin.coroutines.a implements b0_2 {
   public final int kind;

   public CrashExceptionHandler(int kind) {
      super(a0_2.c);
      this.kind = kind;
   }

   @Override
   public final void handleException(h_2 context, Throwable exception) {
      switch(this.kind) {
      case 0:
         String message = "Coroutine " + context + " handle: " + exception;
         System.out.print((Object)message);
         o4.d_2.a().c(exception);
         break;
      case 1:
         o4.d_2.a().c(exception);
         break;
      default:
         n7.d_2 instance = n7.d_2.a_4;
         String crashMessage = com.google.firebase.b_2.J(context) + " on " + context + " crashed";
         dev.norletor.haki.extension.b_2.a(com.google.firebase.b_2.a(n0_2.c_3), new CoroutinesExtKt$ignoreCrash$lambda$1$$inlined$log$default$1(crashMessage, exception, null));
      }

   }
}
