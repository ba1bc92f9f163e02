/*
 * Handles clicks that need two captured objects; the meaning of first and second is fixed per kind
 * and cast back inside onClick. Play and share act on the recording at the holder's current
 * position in the shared items list. Play drives the adapter's single MediaPlayer and the static
 * RecordingsAdapter.playingPosition, which PlaybackStartListener and PlaybackCompleteListener also
 * update. The other two kinds close the what's-new dialog and handle the main screen's
 * save-progress button.
 */
package app.recordings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.work.WorkManager;

import app.speech.ui.WhatsNewDialogFragment;

import bindings.RecordingRowBinding;

import com.sellefen.tts.views.activites.MainActivity;
import com.sellefen.tts.views.fragments.MainFragment;
import bindings.ActivityMainBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import files.FileItem;

import runtime.KotlinIntrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * One listener type for several buttons. kind chooses the branch and fixes what first and second
 * are: 0 is play (holder, row binding), 1 is share (holder, context), 2 is the what's-new dialog
 * (check box, dialog) and 3 is (ActivityMainBinding, MainFragment).
 */
public final class RecordingClickListener implements View.OnClickListener {
   public final int kind;
   public final Object first;
   public final Object second;

   public RecordingClickListener(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      switch(kind) {
      case 0: {
         RecordingViewHolder holder = (RecordingViewHolder)first;
         RecordingRowBinding binding = (RecordingRowBinding)second;
         KotlinIntrinsics.checkNotNullParameter("this$0", holder);
         KotlinIntrinsics.checkNotNullParameter("$itemBinding", binding);
         // A row without a position (-1) is ignored, both here and again inside the try.
         if(holder.adapterPosition() != -1) {
            Context context = ((ImageButton)binding.playButton).getContext();
            KotlinIntrinsics.checkNotNullExpressionValue("getContext(...)", context);
            File file = ((FileItem)holder.items.get(holder.adapterPosition())).file;

            try {
               if(holder.adapterPosition() == -1) {
                  return;
               }

               // playingPosition is -1 when nothing plays. For example, if row 2 plays and row 2
               // is tapped, the player stops and row 2 gets its play icon back. If row 5 is tapped
               // instead, row 2 is stopped and refreshed below, and row 5 is loaded.
               int playing = RecordingsAdapter.playingPosition;
               int position = holder.adapterPosition();
               RecordingsAdapter adapter = holder.adapter;
               MediaPlayer player = holder.player;
               // Tapping the row that is already playing stops it
               if(playing == position) {
                  player.stop();
                  adapter.notifyItemChanged(RecordingsAdapter.playingPosition);
                  RecordingsAdapter.playingPosition = -1;
                  return;
               }

               // Another row is playing: stop it and redraw that row before the new file is
               // loaded.
               if(player.isPlaying()) {
                  player.stop();
                  adapter.notifyItemChanged(RecordingsAdapter.playingPosition);
                  RecordingsAdapter.playingPosition = -1;
               }

               // reset returns the player to its idle state, the only state in which setDataSource
               // is allowed, whatever happened before.
               player.reset();
               FileInputStream stream = null;

               try {
                  try {
                     // If the path is rejected, fall back to the descriptor of an opened stream. That
                     // stream is closed once prepare has read it, or once a step fails.
                     player.setDataSource(file.getAbsolutePath());
                  } catch (IOException e) {
                     e.printStackTrace();
                     stream = new FileInputStream(file);
                     player.setDataSource(stream.getFD());
                  }

                  // New listeners for this holder replace those left by the previous row. prepare
                  // blocks until the file is ready or throws.
                  player.setOnPreparedListener(new PlaybackStartListener(holder));
                  player.setOnCompletionListener(new PlaybackCompleteListener(holder));
                  player.prepare();
               } finally {
                  if(stream != null) {
                     stream.close();
                  }
               }
               return;
            } catch (Exception e) {
               Toast.makeText(context, "Something went wrong! Your audio is saved. Go to file manager to play the audio", Toast.LENGTH_LONG).show();
            }
         }
         return;
      }
      case 1: {
         RecordingViewHolder holder = (RecordingViewHolder)first;
         Context context = (Context)second;
         KotlinIntrinsics.checkNotNullParameter("this$0", holder);
         KotlinIntrinsics.checkNotNullParameter("$context", context);
         if(holder.adapterPosition() != -1) {
            // The file is shared as a FileProvider content URI under the app's provider authority,
            // because a raw file path cannot be handed to other apps.
            Uri uri = FileProvider.getUriForFile(context, "com.sellefen.tts.provider", ((FileItem)holder.items.get(holder.adapterPosition())).file);
            KotlinIntrinsics.checkNotNullExpressionValue("getUriForFile(...)", uri);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.addFlags(1);
            intent.setType("audio/wav");
            Intent chooser = Intent.createChooser(intent, "Share Audio");
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(chooser, 65536);
            KotlinIntrinsics.checkNotNullExpressionValue("queryIntentActivities(...)", activities);

            // Every activity that can handle the chooser is granted access to the URI by package
            // name before the chooser opens.
            for(ResolveInfo info : activities) {
               context.grantUriPermission(info.activityInfo.packageName, uri, 3);
            }

            context.startActivity(chooser);
         }
         return;
      }
      case 2: {
         CheckBox checkBox = (CheckBox)first;
         WhatsNewDialogFragment dialog = (WhatsNewDialogFragment)second;
         KotlinIntrinsics.checkNotNullParameter("this$0", dialog);
         // The opt-out is saved only when the box is checked, and apply writes it in the
         // background. The dialog is dismissed either way.
         if(checkBox.isChecked()) {
            SharedPreferences preferences = dialog.prefs;
            // prefs is a late-initialised property; reading it before it is set throws instead of
            // continuing with null.
            if(preferences == null) {
               KotlinIntrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
               throw null;
            }

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("whats_new_dont_show_again", true);
            editor.apply();
         }

         dialog.dismiss();
         return;
      }
      case 3: {
         ActivityMainBinding viewBinding = (ActivityMainBinding)first;
         MainFragment fragment = (MainFragment)second;
         KotlinIntrinsics.checkNotNullParameter("$view", viewBinding);
         KotlinIntrinsics.checkNotNullParameter("this$0", fragment);
         // The button text decides the branch. With "Open", the activity's audio-files button is
         // clicked. With any other text, the save work is cancelled by its id and a toast confirms
         // it. The progress container is hidden in both branches.
         boolean isOpen = KotlinIntrinsics.areEqual(((ExtendedFloatingActionButton)viewBinding.flAction).getText(), "Open");
         Object container = viewBinding.audioSaveProgressBar;
         if(isOpen) {
            ActivityMainBinding activityBinding = ((MainActivity)fragment.requireActivity()).binding;
            if(activityBinding != null) {
               ExtendedFloatingActionButton button = (ExtendedFloatingActionButton)activityBinding.flAudioFiles;
               if(button != null) {
                  button.performClick();
               }
            }

            ((ConstraintLayout)container).setVisibility(View.GONE);
            return;
         }

         UUID workId = fragment.saveWorkId;
         // With a null saveWorkId nothing is cancelled, but the container is still hidden and the
         // toast still shown.
         if(workId != null) {
            WorkManager.getInstance(fragment.requireContext().getApplicationContext()).cancelWorkById(workId);
         }

         ((ConstraintLayout)container).setVisibility(View.GONE);
         Toast.makeText(fragment.getContext(), "Audio saving task canceled", Toast.LENGTH_SHORT).show();
         return;
      }
      }
   }
}
