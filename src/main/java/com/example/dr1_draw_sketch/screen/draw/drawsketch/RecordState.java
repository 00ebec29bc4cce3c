/*
 * Immutable snapshot of the recording state: whether recording is on and a recorded time, compared
 * and hashed by both fields.
 */
package com.example.dr1_draw_sketch.screen.draw.drawsketch;

public final class RecordState {
   public final boolean isRecording;
   public final long timeRecord;

   public RecordState(boolean isRecording, long timeRecord) {
      this.isRecording = isRecording;
      this.timeRecord = timeRecord;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecordState)) {
         return false;
      } else {
         // Both fields must match. Two states with the same flag but different times are unequal.
         if (this.isRecording != ((RecordState)other).isRecording) {
            return false;
         } else {
            return this.timeRecord == ((RecordState)other).timeRecord;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Example: isRecording true and timeRecord 5 give 1 * 31 + Long.hashCode(5), which is 31 + 5
      // = 36. With false, the same time gives 5.
      int recording = this.isRecording ? 1 : 0;
      return recording * 31 + Long.hashCode(this.timeRecord);
   }

   @Override
   public final String toString() {
      return "RecordState(isRecording=" + this.isRecording + ", timeRecord=" + this.timeRecord + ")";
   }
}
