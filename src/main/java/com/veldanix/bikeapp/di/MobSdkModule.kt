package com.veldanix.bikeapp.di

import android.os.Environment
import android.util.Log
import com.veldanix.bikeapp.ccu.virtual.VirtualCcuController
import com.veldanix.mobsdk.MobSdk
import com.veldanix.mobsdk.login.LoginHelper
import com.veldanix.mobsdk.login.impl.LoginHelperImpl
import com.veldanix.mobsdk.profile.ProfileFlavor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.dsl.onClose

val mobSdkModule = module {

    ////////////////////////////////////////
    // MobSdk

    //Do Not Obfuscate this class
    class MobSdkModuleInit()

    // Created eagerly when Koin starts, so MobSdk.init runs at app startup even though nothing
    // needs to inject MobSdkModuleInit.
    single(createdAtStart = true) {
        val flavor = ProfileFlavor.HQV
        MobSdk.init(androidContext(), flavor)
        Log.i("MOBSDK","VERSION: ${MobSdk.version}")

        /**
         * The marker instance only gives this single definition a type to register under.
         */
        MobSdkModuleInit()
    }

    ////////////////////////////////////////
    // LoginHelper
    single<LoginHelper> {
        LoginHelperImpl()
    }

    // Factory for a virtual CCU controller, registered below: created when Koin starts, so the app's
    // virtual CCUs run from app start, and shut down when Koin closes
    val virtualCcuControllerFactory: Scope.(params: DefinitionParameters)-> VirtualCcuController = {
        VirtualCcuController(androidApplication().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS))
    }
    single(createdAtStart = true, definition = virtualCcuControllerFactory) onClose { it?.shutdown() }

}
