/*
 * Starts playback once the shared MediaPlayer is prepared, and marks the holder's row as playing.
 */
package app.recordings;

import android.media.MediaPlayer;

import runtime.KotlinIntrinsics;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
   public final RecordingViewHolder holder;

   public PlaybackStartListener(RecordingViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      RecordingViewHolder holder = this.holder;
      KotlinIntrinsics.checkNotNullParameter("this$0", holder);
      // Set before notifyItemChanged so the rebind of this row picks the pause icon. A position of
      // -1 means no row is playing.
      RecordingsAdapter.playingPosition = holder.adapterPosition();
      holder.adapter.notifyItemChanged(RecordingsAdapter.playingPosition);
      holder.player.start();
   }
}
