/*
 * Fills the voice popup's list with one row per Voice, showing the voice's name and an icon on the
 * selected one. onCreateViewHolder inflates and binds a row, and fails with the missing view's
 * resource name when the row layout lacks a view. onBindViewHolder fills a row for one position.
 * Each VoiceViewHolder gets the same list and popup holder references that the adapter counts
 * from.
 */
package app.recordings;

import android.content.Context;
import android.speech.tts.Voice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.speech.ui.VoicePopupHolder;

import com.sellefen.tts.R;
import com.sellefen.tts.views.activites.MainActivity;

import java.util.List;

import bindings.VoiceRowBinding;

/**
 * Rows of the voice popup. The voice that MainActivity.selectedVoice names shows the selected icon.
 */
public final class VoiceListAdapter extends RecyclerView.Adapter<VoiceViewHolder> {
   public final Context context;
   public final List<Voice> voices;
   public final VoicePopupHolder listener;

   public VoiceListAdapter(Context context, List<Voice> voices, VoicePopupHolder listener) {
      this.context = context;
      this.voices = voices;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      return this.voices.size();
   }

   /**
    * The selected voice is looked up again on every bind and matched by name rather than by
    * object, so a Voice from a freshly reloaded list still gets the icon. A context that is not a
    * MainActivity, or no selection at all, hides the icon.
    */
   @Override
   public final void onBindViewHolder(VoiceViewHolder holder, int position) {
      Voice voice = this.voices.get(position);
      holder.voiceName.setText(voice.getName());
      Voice selected = this.context instanceof MainActivity ? ((MainActivity)this.context).selectedVoice : null;
      boolean isSelected = selected != null && selected.getName().equals(voice.getName());
      holder.selectedIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
   }

   /**
    * missingId always names the lookup in progress. When tv_voice_name is found but iv_selected is
    * not, the exception names iv_selected.
    */
   @Override
   public final VoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_voice_row, parent, false);
      int missingId = R.id.tv_voice_name;
      TextView voiceName = (TextView)ViewBindings.findChildViewById(view, R.id.tv_voice_name);
      if(voiceName != null) {
         missingId = R.id.iv_selected;
         ImageView selectedIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_selected);
         if(selectedIcon != null) {
            return new VoiceViewHolder(new VoiceRowBinding((ConstraintLayout)view, voiceName, selectedIcon), this.voices, this.listener);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
