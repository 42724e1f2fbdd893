/*
 * Declares the Koin login definitions: view models are created per owner, while the notifier,
 * database helper and login manager are singletons built once, with each get() argument resolved
 * by type when first requested.
 */
package com.veldanix.bikeapp.di

import com.veldanix.bikeapp.login.LoginEventNotifier
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.login.impl.LoginManagerImpl
import com.veldanix.bikeapp.login.impl.helper.DataBaseHelper
import com.veldanix.bikeapp.viewmodel.LoginViewModel
import com.veldanix.bikeapp.viewmodel.dialog.NoInternetConnectivityDialogViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginModule = module {
    // viewModels
    viewModel { LoginViewModel(get(), get(), get()) }
    viewModel { NoInternetConnectivityDialogViewModel() }

    single { LoginEventNotifier(get()) }

    // Data base helper
    single { DataBaseHelper(get(), get()) }
    // Bound to the LoginManager interface type, so callers must request LoginManager; asking for
    // LoginManagerImpl finds no definition.
    single<LoginManager> {
        LoginManagerImpl(
            get(),
            get(),
            get(),
            get()
        )
    }

}
