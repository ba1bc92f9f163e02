/*
 * Shows a bottom sheet dialog that inflates the what's-new layout and hands the "got it" button's
 * clicks to a RecordingClickListener built with the don't-show-again checkbox, the value 2 and
 * this fragment. The custom theme is applied in onCreate. Once the view exists, the sheet is
 * forced expanded and its peek height is set to the usable screen height. Skipping the collapsed
 * state means a downward drag dismisses the sheet instead of leaving it partly shown.
 */
package app.speech.ui

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.CheckBox
import android.widget.TextView
import app.recordings.RecordingClickListener
import com.sellefen.tts.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WhatsNewDialogFragment : BottomSheetDialogFragment() {
    lateinit var prefs: SharedPreferences

    companion object {
        const val DIALOG_STYLE = 0
        const val initMarker = 0
        private const val DIALOG_THEME = R.style.CustomBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply the dialog style and bottom sheet theme
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment $this to 0, 2131886377")
        }
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate. A style of 0 is DialogFragment.STYLE_NORMAL, so only the theme changes
        // the look.
        setStyle(DIALOG_STYLE, DIALOG_THEME)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottomsheet_whats_new, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // prefs is lateinit, so reading it before onViewCreated runs throws
        // UninitializedPropertyAccessException.
        prefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

        val checkBox = view.findViewById<CheckBox>(R.id.checkbox_dont_show_again)
        val btnGotIt = view.findViewById<TextView>(R.id.btn_got_it)

        btnGotIt.setOnClickListener(
            RecordingClickListener(checkBox, 2, this)
        )
        // The inflated layout's parent is the sheet container that carries the
        // BottomSheetBehavior; BottomSheetBehavior.from throws IllegalArgumentException if that
        // view has none.
        val parentView = view.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parentView)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        // Both branches cast activity to Activity, which throws if it returns anything else.
        val height = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        {
            @Suppress("DEPRECATION")
            val displayMetrics = DisplayMetrics()
            (activity as Activity).windowManager
                .defaultDisplay
                .getMetrics(displayMetrics)

            displayMetrics.heightPixels
        } else {
            val windowMetrics =  (activity as Activity).windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

            windowMetrics.bounds.height() -
                    insets.top-
                    insets.bottom
        }

        // A peek height equal to the usable height means even the collapsed position shows the
        // whole sheet.
        bottomSheetBehavior.setPeekHeight(height)
        bottomSheetBehavior.setSkipCollapsed(true)
    }
}
