/*
 * Registers a Koin singleton that binds DebugUtils to DebugUtilsRelease with null preferences.
 */
package com.veldanix.bikeapp.debug

import org.koin.dsl.module

val debugUtilsModule = module {
    single<DebugUtils> { DebugUtilsRelease() }
}
