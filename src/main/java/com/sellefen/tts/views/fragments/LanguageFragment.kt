/*
 * onCreateView builds the view holder and onDestroyView drops it. In between, onViewCreated
 * creates the slot preferences and posts the list setup to the view's queue, so the setup runs on
 * a later main-thread pass after onViewCreated has returned. The search listener then pushes every
 * edit into the adapter's filter.
 */
package com.sellefen.tts.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filterable
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.connectivity.SlotPreferences
import app.tasks.RunnableDispatcher
import app.tts.handlers.LanguageFragmentHolder
import com.sellefen.tts.R

/**
 * Views of fragment_language.
 */
class FragmentLanguageBinding(val root: View, val searchText: EditText, val listView: RecyclerView)

/**
 * Lists the engine's locales (MainActivity.entries). RunnableDispatcher tag 15 sets up the list
 * and LanguageClickListener applies the chosen locale; the search field filters by display language.
 */
class LanguageFragment : Fragment() {
    var binding: FragmentLanguageBinding? = null
    /**
     * Created together with the fragment, before any view exists.
     */
    val listener = LanguageFragmentHolder(this)
    // Holds the prefs LanguageClickListener saves selected_language into.
    var slotPreferences: SlotPreferences? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_language, container, false)
        binding = FragmentLanguageBinding(view, view.findViewById(R.id.et_search), view.findViewById(R.id.rv_language))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slotPreferences = SlotPreferences(requireContext())
        view.post(RunnableDispatcher(15, this))
        // binding is read again on every edit, so once onDestroyView has cleared it, a late edit
        // does nothing. A missing adapter does nothing as well.
        binding!!.searchText.doAfterTextChanged { text ->
            (binding?.listView?.adapter as Filterable?)?.filter?.filter(text)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
