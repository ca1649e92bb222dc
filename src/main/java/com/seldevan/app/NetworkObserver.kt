/*
 * Turns the system's default-network callbacks into a cold Flow of Available and Lost statuses.
 * Each collector registers its own callback when collection starts and unregisters it when the
 * flow closes, and distinctUntilChanged drops repeats, so two Lost events in a row reach
 * collectors once.
 */
package com.seldevan.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Whether the device has a network, from the system's connectivity callbacks. */
class NetworkObserver(context: Context) {
    enum class Status { Available, Lost }

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun observe(): Flow<Status> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            // trySend does not suspend, so it can be called from the callback thread; a failed
            // send is ignored.
            override fun onAvailable(network: Network) { trySend(Status.Available) }
            override fun onLost(network: Network) { trySend(Status.Lost) }
            override fun onUnavailable() { trySend(Status.Lost) }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
