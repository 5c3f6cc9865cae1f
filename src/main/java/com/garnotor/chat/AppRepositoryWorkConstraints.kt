/*
 * Supplies WorkManager constraints, building a new set on each call, so that work runs only while
 * the network is connected.
 */
package com.garnotor.chat

import androidx.work.Constraints
import androidx.work.NetworkType

private object AppRepositoryWorkConstraints : () -> Constraints {
    override fun invoke(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }
}
