/*
 * Application subclass that sets up app-wide services when the process starts. It stores itself
 * for static context access, initializes Realm and AuthenticationManager, then starts Koin with
 * the app's dependency modules. The companion exposes the application context and a helper that
 * logs a missing-bike-model error to both Crashlytics and Logcat. The context works only after
 * onCreate has assigned the instance.
 */
package com.veldanix.bikeapp.ui

import android.app.Application
import android.content.Context
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.veldanix.bikeapp.debug.debugUtilsModule
import com.veldanix.bikeapp.di.appModule
import com.veldanix.bikeapp.di.engineSettingsModule
import com.veldanix.bikeapp.di.garageModule
import com.veldanix.bikeapp.di.loginModule
import com.veldanix.bikeapp.di.mobSdkModule
import com.veldanix.bikeapp.di.onboardingModule
import com.veldanix.bikeapp.di.persistenceModule
import com.veldanix.bikeapp.di.platformModule
import com.veldanix.bikeapp.di.profileModule
import com.veldanix.bikeapp.di.resolverModule
import com.veldanix.bikeapp.di.settingsModule
import com.veldanix.bikeapp.di.suspensionModule
import com.veldanix.bikeapp.di.trackLogModule
import com.renletra.profile.manager.AuthenticationManager
import io.realm.Realm
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The Application class for the ApplicationContext in the Android lifecycle
 */
class MainApplication : Application() {
    override fun onCreate() {
        // The instance is set first because Realm.init below reads context through it. Reading
        // context before this assignment throws, since the lateinit field is still unassigned.
        instance = this
        super.onCreate()
        Log.d(TAG, "onCreate")

        Realm.init(context)

        AuthenticationManager.initialize(this)

        // Init koin here on main app create
        startKoin {
            androidContext(this@MainApplication)
            // All modules are loaded as one list on the Koin instance, and the root scope is
            // created only after they are loaded.
            koin.loadModules(
                listOf(
                    appModule,
                    onboardingModule,
                    profileModule,
                    garageModule,
                    settingsModule,
                    resolverModule,
                    persistenceModule,
                    mobSdkModule,
                    engineSettingsModule,
                    trackLogModule,
                    suspensionModule,
                    loginModule,
                    platformModule,
                    debugUtilsModule
                )
            )
            koin.createRootScope()
        }
    }

    companion object {
        private lateinit var instance: MainApplication

        private val TAG = MainApplication::class.java.simpleName

        /**
         * Returns the application context of the running application instance.
         */
        val context: Context
            get() = instance.applicationContext

        /**
         * Crashlytics receives the fixed message with the literal prefix "E/TAG: ", while Logcat
         * gets it at error level under the caller's tag.
         */
        fun bikeModelRemovedErrorMessage(tag: String) {
            val errorMessage =
                "Bike Model not found in DB. Probably your user has a bike in their garage that does not exist anymore. Reinstall app as a quick solution."
            FirebaseCrashlytics.getInstance().log("E/TAG: $errorMessage")
            Log.e(tag, errorMessage)
        }
    }
}
