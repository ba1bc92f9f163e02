/*
 * Supplies pass-through or no-op implementations of several callback interfaces, plus two static
 * helpers. The key-listener, spannable and input-connection hooks hand back their input or false,
 * getProperty yields null, and rethrow throws whatever it is given. Billing responses cache the
 * first product in BillingManager and show it, and profile-install results become log lines. The
 * companion rebuilds a SavedStateHandle from a bundle and finds the innermost start destination of
 * a navigation graph.
 */
package app.state

import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.method.KeyListener
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.lifecycle.SavedStateHandle
import app.billing.BillingManager
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.BillingProcessor.ISkuDetailsResponseListener
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import java.util.LinkedHashMap
import java.util.HashMap
import java.util.NoSuchElementException

open class AppStateHelper :
    callbacks.ProfileInstallCallback,
    ISkuDetailsResponseListener,
    callbacks.PropertySource {

    fun filterKeyListener(listenerInput: KeyListener): KeyListener = listenerInput

    fun handlesSpannable(spannable: Spannable): Boolean = false

    fun filterInputConnection(connection: InputConnection, info: EditorInfo): InputConnection = connection

    override fun rethrow(exception: callbacks.PropertySourceException): Any? = throw exception

    override fun getProperty(propertyName: String, defaultValue: String): String? = null

    companion object {
        /**
         * Without a restored bundle, the default bundle's entries are copied key by key, or an
         * empty handle is made when both are null; a restored bundle must hold parallel "keys" and
         * "values" lists of equal length, otherwise IllegalStateException is thrown.
         */
        fun toSavedStateHandle(
            restored: Bundle?,
            defaultState: Bundle?,
        ): SavedStateHandle {
            if (restored == null) {
                return if (defaultState == null) SavedStateHandle() else {
                    val map = HashMap<String, Any?>()
                    for (key in defaultState.keySet()) {
                        map[key] = defaultState.get(key)
                    }
                    SavedStateHandle(map)
                }
            }
            val loader = SavedStateHandle::class.java.classLoader!!
            // The class loader is set before the lists are read so their elements are unparcelled
            // with classes visible to SavedStateHandle's loader.
            restored.classLoader = loader
            val keys = restored.getParcelableArrayList<Parcelable>("keys")
            val values = restored.getParcelableArrayList<Parcelable>("values")
            if (keys == null || values == null) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            if (keys.size != values.size) {
                throw IllegalStateException("Invalid bundle passed as restored state")
            }
            val map = LinkedHashMap<String, Any?>()
            // Entries are paired by index: keys [a, b] and values [x, y] give a→x then b→y, and
            // LinkedHashMap keeps that order.
            for (i in keys.indices) {
                map[keys[i] as String] = values[i]
            }
            return SavedStateHandle(map)
        }

        // Returns the graph's start destination: the start node, followed through nested graphs'
        // start nodes to the last one.
        @JvmStatic
        fun findStartDestination(root: NavGraph): NavDestination {
            val startNode = root.findNode(root.startDestination)
            val iterator = generateSequence(startNode) { (it as? NavGraph)?.run { findNode(startDestination) } }.iterator()
            // A null start node makes the sequence empty, so a graph whose start id matches no
            // node throws here.
            if (!iterator.hasNext()) {
                throw NoSuchElementException("Sequence is empty.")
            }
            var last: Any?
            do {
                last = iterator.next()
            } while (iterator.hasNext())
            return last as NavDestination
        }
    }

    /**
     * A null or empty list leaves the cached price unchanged; otherwise only the first product is
     * stored and, if a binder is set, shown.
     */
    override fun onSkuDetailsResponse(products: List<SkuDetails>?) {
        if (products != null) {
            if (products.isNotEmpty()) {
                BillingManager.priceInfo = products[0]
                if (BillingManager.priceBinder != null) BillingManager.priceBinder?.showPrice(products[0])
            }
        }
    }

    fun onSetEnabled(enabled: Boolean) = Unit

    fun onDetach() = Unit

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onSkuDetailsError(error: String?) = Unit

    override fun onResult(resultCode: Int, diagnostic: Any?) {
        val message =
            when (resultCode) {
                1 -> "RESULT_INSTALL_SUCCESS"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }

        // Codes 6, 7 and 8 are logged as errors, with diagnostic cast to Throwable; every other
        // code is logged at debug level, including unmapped ones such as 9, whose message is
        // empty.
        if (resultCode != 6
            && resultCode != 7
            && resultCode != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, diagnostic as Throwable?)
        }
    }
}
