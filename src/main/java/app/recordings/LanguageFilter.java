/*
 * Filters the language list by a typed query for LanguageAdapter. Filter calls performFiltering on
 * a worker thread, which builds a new sorted list from adapter.languages without touching the
 * adapter. It then calls publishResults on the main thread, which copies the Locale items into
 * adapter.displayed and refreshes the list.
 */
package app.recordings;

import android.widget.Filter;

import runtime.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import sorting.LanguageComparator;

import strings.StringUtils;

public final class LanguageFilter extends Filter {
   public final LanguageAdapter adapter;

   public LanguageFilter(LanguageAdapter adapter) {
      super();
      this.adapter = adapter;
   }

   /**
    * An empty query returns every language. Otherwise both sides are lowercased with Locale.ROOT
    * before StringUtils.contains. For example, "ENG" becomes "eng" and is tested against
    * "english".
    */
   @Override
   public final Filter.FilterResults performFiltering(CharSequence constraint) {
      // A null constraint becomes the text "null", so only an empty query keeps every language.
      String query = String.valueOf(constraint);
      int length = query.length();
      LanguageAdapter adapter = this.adapter;
      ArrayList filtered = new ArrayList();
      if(length == 0) {
         filtered.addAll(adapter.languages);
      } else {
         // Only the display language is tested, never the country, so a query such as "Canada" is
         // not checked against country names. The query is lowercased again for each locale.
         for(Locale locale : (ArrayList<Locale>)adapter.languages) {
            String displayLanguage = locale.getDisplayLanguage();
            KotlinIntrinsics.checkNotNullExpressionValue("getDisplayLanguage(...)", displayLanguage);
            Locale root = Locale.ROOT;
            String language = displayLanguage.toLowerCase(root);
            KotlinIntrinsics.checkNotNullExpressionValue("toLowerCase(...)", language);
            String lowerQuery = query.toLowerCase(root);
            KotlinIntrinsics.checkNotNullExpressionValue("toLowerCase(...)", lowerQuery);
            if(StringUtils.contains(language, lowerQuery)) {
               filtered.add(locale);
            }
         }
      }
      // The same order the adapter shows at first
      Collections.sort(filtered, new LanguageComparator());

      Filter.FilterResults results = new Filter.FilterResults();
      results.values = filtered;
      return results;
   }

   @Override
   public final void publishResults(CharSequence constraint, Filter.FilterResults results) {
      // Missing results, null values, or values that are not an ArrayList leave the displayed list
      // as it was.
      if(results != null) {
         Object values = results.values;
         if(values != null) {
            Iterable iterable;
            if(values instanceof ArrayList) {
               iterable = (ArrayList)values;
            } else {
               iterable = null;
            }

            if(iterable != null) {
               // Keep only the locales from the results
               ArrayList locales = new ArrayList();
               for(Object item : iterable) {
                  if(item instanceof Locale) {
                     locales.add(item);
                  }
               }

               LanguageAdapter adapter = this.adapter;
               // Replaced in place: the row holders keep this list for their clicks.
               adapter.displayed.clear();
               adapter.displayed.addAll(locales);
               // notifyDataSetChanged rebinds every visible row, since the filtered list may
               // differ at any position.
               adapter.notifyDataSetChanged();
            }
         }
      }
   }
}
