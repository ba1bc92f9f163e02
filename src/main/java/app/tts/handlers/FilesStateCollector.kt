/*
 * Forwards every pendingRequest value to one FilesUpdateCallback, built with the fragment and 0.
 */
package app.tts.handlers

import com.sellefen.tts.views.fragments.FilesFragment
import kotlinx.coroutines.flow.collect

suspend fun collectFilesState(fragment: FilesFragment) {
    fragment.viewModel.pendingRequest.collect(
        FilesUpdateCallback(fragment, 0)::emit
    )
}
