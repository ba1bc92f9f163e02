/*
 * Holds the views of one recording row and wires its play, delete and share buttons at creation.
 * The holder shares the adapter's recordings list and its single MediaPlayer. Every row therefore
 * acts on the same player and finds its file by current position.
 */
package app.recordings;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.RecordingRowBinding;

import runtime.KotlinIntrinsics;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RecordingViewHolder extends RecyclerView.ViewHolder {
   public static final int DEFAULT_POSITION = 0;
   /**
    * Same list instance as RecordingsAdapter.recordings; click handlers index it with
    * adapterPosition.
    */
   public final ArrayList items;
   public final MediaPlayer player;
   public final RecordingsAdapter adapter;
   /**
    * Called with the row position, boxed as an Integer, when the kind-1 DeleteClickListener runs.
    */
   public final Function1 listener;
   public final TextView nameView;
   public final TextView descriptionView;
   public final ImageButton playButton;

   /**
    * Besides storing the shared objects, the constructor wires the three buttons. Play gets the
    * binding for its context. Delete starts at kind 0 so it asks first. Share gets this context
    * for the FileProvider lookup and startActivity.
    */
   public RecordingViewHolder(Context context, RecordingRowBinding binding, ArrayList items, MediaPlayer player, RecordingsAdapter adapter, Function1 listener) {
      super((ConstraintLayout)binding.root);
      KotlinIntrinsics.checkNotNullParameter("context", context);
      KotlinIntrinsics.checkNotNullParameter("list", items);
      KotlinIntrinsics.checkNotNullParameter("player", player);
      KotlinIntrinsics.checkNotNullParameter("adapter", adapter);
      KotlinIntrinsics.checkNotNullParameter("listener", listener);
      this.items = items;
      this.player = player;
      this.adapter = adapter;
      this.listener = listener;
      TextView nameView = (TextView)binding.fileName;
      KotlinIntrinsics.checkNotNullExpressionValue("tvFileName", nameView);
      this.nameView = nameView;
      TextView descriptionView = (TextView)binding.fileDescription;
      KotlinIntrinsics.checkNotNullExpressionValue("tvFileDescription", descriptionView);
      this.descriptionView = descriptionView;
      ImageButton playButton = (ImageButton)binding.playButton;
      KotlinIntrinsics.checkNotNullExpressionValue("ibPlay", playButton);
      this.playButton = playButton;
      ((ImageButton)binding.playButton).setOnClickListener(new RecordingClickListener(this, 0, binding));
      ((ImageButton)binding.deleteButton).setOnClickListener(new DeleteClickListener(this, 0));
      ((ImageButton)binding.shareButton).setOnClickListener(new RecordingClickListener(this, 1, context));
   }

   /**
    * Returns -1 when the row is not bound to an item, which every click handler checks before
    * indexing items.
    */
   public final int adapterPosition() {
      return getAdapterPosition();
   }
}
