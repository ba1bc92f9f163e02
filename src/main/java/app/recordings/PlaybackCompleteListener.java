/*
 * Clears the playing marker when the shared MediaPlayer finishes a recording.
 */
package app.recordings;

import android.media.MediaPlayer;

import runtime.KotlinIntrinsics;

public final class PlaybackCompleteListener implements MediaPlayer.OnCompletionListener {
   public final RecordingViewHolder holder;

   public PlaybackCompleteListener(RecordingViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      RecordingViewHolder holder = this.holder;
      KotlinIntrinsics.checkNotNullParameter("this$0", holder);
      // The old row is flagged before the marker is cleared. Its rebind runs later, reads -1 and
      // shows the play icon again.
      holder.adapter.notifyItemChanged(RecordingsAdapter.playingPosition);
      RecordingsAdapter.playingPosition = -1;
   }
}
