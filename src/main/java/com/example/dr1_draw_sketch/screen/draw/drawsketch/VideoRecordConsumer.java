/*
 * Video-recording event consumer that waits for the recording to finish and passes the saved
 * file's path to a callback.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch;

import android.net.Uri;

import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRecordConsumer implements Consumer<VideoRecordEvent> {
   public final Function1 onSaved;

   public VideoRecordConsumer(Function1 onSaved) {
      this.onSaved = onSaved;
   }

   @Override
   public final void accept(VideoRecordEvent value) {
      VideoRecordEvent event = (VideoRecordEvent)value;
      // All events other than Finalize are ignored, so the callback runs at most once per
      // recording, when it ends.
      if (event instanceof VideoRecordEvent.Finalize) {
         Uri outputUri = ((VideoRecordEvent.Finalize)event).getOutputResults().getOutputUri();
         Intrinsics.checkNotNullExpressionValue(outputUri, "getOutputUri(...)");
         // An output of Uri.EMPTY means no file was written, so the callback is skipped.
         if (!Intrinsics.areEqual(outputUri, Uri.EMPTY)) {
            try {
               Function1 onSaved = this.onSaved;
               // String.valueOf turns a null path into the text "null" rather than passing null
               // on.
               onSaved.invoke(String.valueOf(outputUri.getPath()));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }
}
