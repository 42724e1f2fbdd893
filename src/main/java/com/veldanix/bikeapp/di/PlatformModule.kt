/*
 * Binds ConnectivityApi to one ConnectivityApiImpl shared across the Koin container.
 */
package com.veldanix.bikeapp.di

import android.content.Context
import com.veldanix.bikeapp.platform.ConnectivityApi
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.impl.ConnectivityApiImpl
import org.koin.dsl.module

val platformModule = module {
    // Built on first request; Context and Logger must be registered in another module.
    single<ConnectivityApi> {
        ConnectivityApiImpl(
        get<Context>(),
        get<Logger>()
        )
    }
}
