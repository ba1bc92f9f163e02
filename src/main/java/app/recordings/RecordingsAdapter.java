/*
 * Lists recordings in the reverse of the given order, showing each file's name, description and a
 * play or pause icon. onCreateViewHolder checks the layout's five required children and builds a
 * RecordingViewHolder that shares this adapter's list, MediaPlayer and delete listener. The static
 * playingPosition ties the row icons to playback. Click and player listeners set it and call
 * notifyItemChanged, and onBindViewHolder reads it.
 */
package app.recordings;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bindings.RecordingRowBinding;

import com.sellefen.tts.R;

import files.FileItem;

import runtime.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.functions.Function1;

public final class RecordingsAdapter extends RecyclerView.Adapter {
   /**
    * Static, so every adapter instance shares it and it outlives any one of them. A value of -1
    * means no row is playing.
    */
   public static int playingPosition = -1;
   public final Context context;
   public final ArrayList recordings;
   public final Function1 listener;
   /**
    * One player per adapter, passed to every row holder.
    */
   public final MediaPlayer player;

   public RecordingsAdapter(Context context, ArrayList recordings, Function1 listener) {
      this.context = context;
      this.recordings = recordings;
      this.listener = listener;
      this.player = new MediaPlayer();
      // Reverses the caller's list in place, so [a, b, c] becomes [c, b, a] and holders see that
      // order.
      Collections.reverse(recordings);
   }

   @Override
   public final int getItemCount() {
      return this.recordings.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder rowHolder, int position) {
      RecordingViewHolder holder = (RecordingViewHolder)rowHolder;
      ArrayList recordings = this.recordings;
      String name = ((FileItem)recordings.get(position)).name;
      holder.nameView.setText(name);
      String description = ((FileItem)recordings.get(position)).description;
      TextView descriptionView = holder.descriptionView;
      descriptionView.setText(description);
      // A TextView set to marquee ellipsizing scrolls only while selected.
      descriptionView.setSelected(true);
      int playing = playingPosition;
      ImageButton playButton = holder.playButton;
      int icon;
      // With playingPosition 3, row 3 gets the pause icon and every other row the play icon. With
      // -1, every row shows play.
      if(playing == position) {
         icon = R.drawable.ic_baseline_pause_circle_filled_24;
      } else {
         icon = R.drawable.ic_baseline_play_circle_filled_24;
      }

      playButton.setImageResource(icon);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      KotlinIntrinsics.checkNotNullParameter("parent", parent);
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_file_row, parent, false);
      // missingId is updated before each lookup, so the exception names the first of the five
      // required children that is absent.
      int missingId = R.id.ib_delete;
      ImageButton deleteButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.ib_delete);
      if(deleteButton != null) {
         missingId = R.id.ib_play;
         ImageButton playButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.ib_play);
         if(playButton != null) {
            missingId = R.id.ib_share;
            ImageButton shareButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.ib_share);
            if(shareButton != null) {
               missingId = R.id.tv_file_description;
               TextView descriptionView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_file_description);
               if(descriptionView != null) {
                  missingId = R.id.tv_file_name;
                  TextView nameView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_file_name);
                  if(nameView != null) {
                     RecordingRowBinding binding = new RecordingRowBinding((ConstraintLayout)view, deleteButton, playButton, shareButton, descriptionView, nameView);
                     // Each holder gets the same recordings list, MediaPlayer and listener, plus
                     // this adapter for notifyItemChanged.
                     return new RecordingViewHolder(this.context, binding, this.recordings, this.player, this, this.listener);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
