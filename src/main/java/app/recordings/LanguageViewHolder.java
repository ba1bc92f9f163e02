/*
 * Holds the name and check-icon views of one language row and wires the row's click handler at
 * creation.
 */
package app.recordings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.tts.handlers.LanguageFragmentHolder;

import runtime.KotlinIntrinsics;

import java.util.ArrayList;

import bindings.LanguageRowBinding;

/**
 * Row for one locale. list is the list the adapter passed at creation. LanguageClickListener kind 0
 * gets it together with the click listener.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
   public final TextView languageName;
   public final ImageView selectedIcon;

   public LanguageViewHolder(LanguageRowBinding binding, LanguageFragmentHolder fragmentHolder, ArrayList list) {
      super((ConstraintLayout)binding.root);
      KotlinIntrinsics.checkNotNullParameter("list", list);
      TextView languageName = (TextView)binding.languageName;
      KotlinIntrinsics.checkNotNullExpressionValue("tvLanguageName", languageName);
      this.languageName = languageName;
      ImageView selectedIcon = (ImageView)binding.selectedIcon;
      KotlinIntrinsics.checkNotNullExpressionValue("ivSelected", selectedIcon);
      this.selectedIcon = selectedIcon;
      // The click listener is built once per holder, with the holder itself, the fragment holder
      // and the adapter's displayed list. Because LanguageFilter refills that list in place, later
      // clicks see the filtered contents.
      binding.root.setOnClickListener(new LanguageClickListener(this, fragmentHolder, list));
   }
}
