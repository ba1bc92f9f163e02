/*
 * Shows a searchable list of locales in a RecyclerView. The constructor copies the given languages
 * into displayed and sorts that copy with LanguageComparator; getItemCount and onBindViewHolder
 * read only displayed. LanguageFilter rebuilds displayed from the unchanged languages list. Every
 * LanguageViewHolder keeps a reference to that same displayed list for its clicks. Each bound row
 * shows the locale's display name, and shows the check icon only when the locale matches the
 * activity's selected locale.
 */
package app.recordings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.tts.handlers.LanguageFragmentHolder;

import com.sellefen.tts.R;
import com.sellefen.tts.views.activites.MainActivity;

import runtime.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import bindings.LanguageRowBinding;

import sorting.LanguageComparator;

import strings.StringUtils;

public final class LanguageAdapter extends RecyclerView.Adapter implements Filterable {
   /**
    * Full list as given by the caller. It is never sorted or changed here, and every filter run
    * starts from it.
    */
   public final ArrayList languages;
   public final LanguageFragmentHolder fragmentHolder;
   /**
    * No shown code reassigns this field. LanguageFilter only clears and refills it, which keeps
    * holders created earlier in step with the rows on screen.
    */
   public ArrayList displayed;
   public final MainActivity activity;

   public LanguageAdapter(Context context, ArrayList languages, LanguageFragmentHolder fragmentHolder) {
      super();
      KotlinIntrinsics.checkNotNullParameter("languageList", languages);
      KotlinIntrinsics.checkNotNullParameter("languageItemClickListener", fragmentHolder);
      this.languages = languages;
      this.fragmentHolder = fragmentHolder;
      ArrayList list = new ArrayList();
      this.displayed = list;
      // The context must be a MainActivity, or the cast throws ClassCastException;
      // onBindViewHolder reads its selectedLocale.
      this.activity = (MainActivity)context;
      list.addAll(languages);
      List displayed = this.displayed;
      if(displayed.size() > 1) {
         LanguageComparator comparator = new LanguageComparator();
         if(displayed.size() > 1) {
            Collections.sort(displayed, comparator);
         }
      }

   }

   @Override
   public final Filter getFilter() {
      return new LanguageFilter(this);
   }

   @Override
   public final int getItemCount() {
      return this.displayed.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder rowHolder, int position) {
      LanguageViewHolder holder = (LanguageViewHolder)rowHolder;
      Locale locale = (Locale)this.displayed.get(position);
      String country = locale.getCountry();
      KotlinIntrinsics.checkNotNullExpressionValue("getCountry(...)", country);
      TextView languageName = holder.languageName;
      String label;
      // A locale without a country shows only its language; otherwise the country follows in
      // brackets. With an English default locale, fr gives "French" and fr_CA gives "French
      // (Canada)".
      if(country.length() == 0) {
         label = ((Locale)this.displayed.get(position)).getDisplayLanguage();
      } else {
         label = ((Locale)this.displayed.get(position)).getDisplayLanguage() + " (" + ((Locale)this.displayed.get(position)).getDisplayCountry() + ")";
      }

      languageName.setText(label);
      // String.valueOf turns a null selectedLocale into the text "null". The comparison uses
      // Locale.toString forms such as "en_US".
      String selected = String.valueOf(this.activity.selectedLocale);
      String localeName = ((Locale)this.displayed.get(position)).toString();
      KotlinIntrinsics.checkNotNullExpressionValue("toString(...)", localeName);
      boolean isSelected = StringUtils.matches(selected, localeName);
      // Unselected rows leave no space for the icon.
      holder.selectedIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      KotlinIntrinsics.checkNotNullParameter("parent", parent);
      // attachToRoot is false because RecyclerView adds the row to the parent itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_language_row, parent, false);
      // missingId always names the view looked up last, so the exception below reports the first
      // required child the layout lacks.
      int missingId = R.id.cv_container;
      CardView container = (CardView)ViewBindings.findChildViewById(view, R.id.cv_container);
      if(container != null) {
         missingId = R.id.iv_selected;
         ImageView selectedIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_selected);
         if(selectedIcon != null) {
            missingId = R.id.tv_language_name;
            TextView languageName = (TextView)ViewBindings.findChildViewById(view, R.id.tv_language_name);
            if(languageName != null) {
               LanguageRowBinding binding = new LanguageRowBinding((ConstraintLayout)view, container, selectedIcon, languageName);
               // The holder gets the displayed list, which LanguageFilter updates in place.
               return new LanguageViewHolder(binding, this.fragmentHolder, this.displayed);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
