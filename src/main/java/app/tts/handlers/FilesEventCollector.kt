/*
 * Forwards every deleteResult value to one FilesUpdateCallback, built with the fragment and 1.
 */
package app.tts.handlers

import com.sellefen.tts.views.fragments.FilesFragment
import kotlinx.coroutines.flow.collect

suspend fun collectFilesEvents(fragment: FilesFragment) {
    fragment.viewModel.deleteResult.collect(
        FilesUpdateCallback(fragment, 1)::emit
    )
}
