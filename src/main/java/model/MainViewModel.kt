/*
 * The getter returns the same object each time, typed as read-only, so writers must use text while
 * observers can use either.
 */
package model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Holds the main screen's input text. textLiveData is the same LiveData, observed by MainFragment.
 */
class MainViewModel : ViewModel() {
    @JvmField
    val text = MutableLiveData<String>()

    val textLiveData: LiveData<String>
        get() = text
}
