/*
 * Both flows start at null and survive configuration changes with the view model. @JvmField
 * exposes them as plain fields, so Java callers read them without getters.
 */
package model

import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Delete state of the files screen. deleteResult holds the outcome of the last delete, null when
 * there is none; pendingRequest holds a media store delete request waiting for the user.
 */
class FilesViewModel : ViewModel() {
    @JvmField
    val deleteResult = MutableStateFlow<Boolean?>(null)

    @JvmField
    val pendingRequest = MutableStateFlow<IntentSenderRequest?>(null)
}
