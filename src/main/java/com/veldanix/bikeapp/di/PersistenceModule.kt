/*
 * Registers the Realm database and its repositories as Koin singletons, so each is built once per
 * container on first request and then shared, with constructor arguments filled by type from the
 * same container.
 */
package com.veldanix.bikeapp.di

import com.veldanix.bikeapp.platform.persistence.impl.RealmDb
import com.veldanix.bikeapp.repo.AppSettingsRepository
import com.veldanix.bikeapp.repo.impl.AppSettingsRepositoryImpl
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.repo.realm.SagDataRepository
import com.veldanix.bikeapp.repo.realm.SuspensionSettingRepository
import com.veldanix.bikeapp.repo.realm.UserProfileRepository
import org.koin.dsl.module

/**
 * Koin module for the persistence components: RealmDb and the repositories built on it.
 */
val persistenceModule = module {
// Realm database
    single { RealmDb() }

// Typed repositories
    single { GarageEntriesRepository(get(), get(), get(), get(), get()) }
    // Each get() is resolved by the parameter's type when the repository is first created, so a
    // type with no definition fails then, not at module load.
    single { CcuDeviceRepository(get(), get()) }
    single { SagDataRepository(get(), get()) }
    single { SuspensionSettingRepository(get(), get()) }
    single { UserProfileRepository(get(), get()) }
    single { EngineMapRepository(get(), get()) }
    // Declared under the AppSettingsRepository interface, so callers must ask for that type; the
    // Impl class itself is not resolvable.
    single<AppSettingsRepository> { AppSettingsRepositoryImpl(get()) }
}
