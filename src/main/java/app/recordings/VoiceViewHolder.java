/*
 * Holds the name and check-icon views of one voice row and attaches its click handler at creation.
 */
package app.recordings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.speech.ui.VoicePopupHolder;

import runtime.KotlinIntrinsics;

import java.util.List;

import bindings.VoiceRowBinding;

/**
 * Row for a voice. The click goes to VoiceClickListener with (listener, list, holder).
 */
public final class VoiceViewHolder extends RecyclerView.ViewHolder {
   public static final int DEFAULT_POSITION = 0;
   public final TextView voiceName;
   public final ImageView selectedIcon;

   public VoiceViewHolder(VoiceRowBinding binding, List list, VoicePopupHolder listener) {
      super((ConstraintLayout)binding.root);
      KotlinIntrinsics.checkNotNullParameter("list", list);
      TextView voiceName = (TextView)binding.voiceName;
      KotlinIntrinsics.checkNotNullExpressionValue("tvVoiceName", voiceName);
      this.voiceName = voiceName;
      ImageView selectedIcon = (ImageView)binding.selectedIcon;
      KotlinIntrinsics.checkNotNullExpressionValue("ivSelected", selectedIcon);
      this.selectedIcon = selectedIcon;
      // The list is checked for null and handed to the click listener together with the popup
      // holder and this holder. The listener object is created once per holder, not on each bind.
      binding.root.setOnClickListener(new VoiceClickListener(listener, list, this));
   }
}
