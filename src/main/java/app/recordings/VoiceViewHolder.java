package app.recordings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.speech.ui.StateHolder;

import app.runtime.KotlinIntrinsics;

import java.util.List;

import layouts.ViewState;

import lists.RowHolder;

/**
 * Row for a voice. The click goes to ChoiceClickListener kind 1 with (listener, list, holder), an
 * argument order unlike the kind 0 call. The kind decides how they are read.
 */
public final class VoiceViewHolder extends RowHolder {
   public static final int DEFAULT_POSITION = 0;
   public final TextView voiceName;
   public final ImageView selectedIcon;

   public VoiceViewHolder(ViewState binding, List list, StateHolder listener) {
      super((ConstraintLayout)binding.root);
      KotlinIntrinsics.checkNotNullParameter("list", list);
      TextView voiceName = (TextView)binding.voiceName;
      KotlinIntrinsics.checkNotNullExpressionValue("tvVoiceName", voiceName);
      this.voiceName = voiceName;
      ImageView selectedIcon = (ImageView)binding.selectedIcon;
      KotlinIntrinsics.checkNotNullExpressionValue("ivSelected", selectedIcon);
      this.selectedIcon = selectedIcon;
      ((ConstraintLayout)binding.root).setOnClickListener(new ChoiceClickListener(listener, list, this, 1));
   }
}
