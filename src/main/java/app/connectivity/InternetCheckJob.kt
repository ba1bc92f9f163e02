/*
 * Decides whether the device can reach the internet in two stages: it first asks the platform
 * ConnectivityManager whether an active network exists, then confirms reachability by opening a
 * TCP connection to the address held in the companion object. Failure at either stage yields
 * false. The companion fields are mutable and read on each call, so changing them redirects later
 * probes.
 */
package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

class InternetCheckJob(
    private val context: Context
) {

    fun checkConnectivity(): Boolean {

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // API 23 and later inspect the active network's capabilities, while older versions fall
        // back to the deprecated NetworkInfo connected flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            val network =
                connectivityManager.activeNetwork ?: return false

            val capabilities =
                connectivityManager.getNetworkCapabilities(network)

            if (
                capabilities == null ||
                !capabilities.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                )
            ) {
                return false
            }

        } else {

            @Suppress("DEPRECATION")
            val info =
                connectivityManager.activeNetworkInfo

            if (info == null || !info.isConnected) {
                return false
            }
        }

        // Reachability probe: TCP connect to a public DNS server.
        return try {

            // use closes the socket whether connect succeeds or throws; a connect that does not
            // finish within 1500 ms throws SocketTimeoutException, an IOException, so a slow route
            // counts as offline.
            Socket().use { socket ->

                socket.connect(
                    InetSocketAddress(
                        probeHost,
                        probePort
                    ),
                    1500
                )
            }

            true

        } catch (_: IOException) {

            false
        }
    }

    companion object {
        // Where the probe connects: the system property connectivity.probe.host, when set, points
        // it elsewhere (the test runs point it at this machine).
        @JvmField
        var probeHost: String = System.getProperty("connectivity.probe.host", "8.8.8.8")

        @JvmField
        var probePort = 53
    }
}
