/*
 * Registers track-log dependencies with Koin: two repositories as singletons and three view models
 * built per request. TrackBucketRepository, wrapping the Realm database, feeds
 * TrackDescriptorRepository, and every view model here shares those instances. Each view model
 * reads its first one or two constructor arguments from caller-passed parameters, in order, and
 * resolves the rest when created.
 */
package com.veldanix.bikeapp.di

import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.persistence.impl.RealmDb
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.impl.TrackDescriptorRepository
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.repo.realm.TrackBucketRepository
import com.veldanix.bikeapp.util.units.UnitSystemResolver
import com.veldanix.bikeapp.viewmodel.TrackLogDetailsViewModel
import com.veldanix.bikeapp.viewmodel.TrackLogDiagramViewModel
import com.veldanix.bikeapp.viewmodel.TrackLogsListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val trackLogModule = module {
    // Koin resolves lazily, so this can depend on TrackBucketRepository declared below.
    single<TrackDescriptorRepository> {
        TrackDescriptorRepository(
            trackBucketRepository = get<TrackBucketRepository>(),
            logger = get<Logger>(),
        )
    }

    single<TrackBucketRepository> {
        TrackBucketRepository(realmDb = get<RealmDb>())
    }

    viewModel {
        // component1() is the first passed parameter, so callers must supply the garage entry id.
        TrackLogsListViewModel(
            garageEntryId = it.component1(),
            garageEntriesRepository = get<GarageEntriesRepository>(),
            ccuDeviceRepository = get<CcuDeviceRepository>(),
            trackDescriptorRepository = get<TrackDescriptorRepository>(),
            engineMapRepository = get<EngineMapRepository>(),
            loginManager = get<LoginManager>(),
        )
    }

    viewModel {
        // Parameter order matters: device id first, then log id.
        TrackLogDetailsViewModel(
            deviceId = it.component1(),
            logId = it.component2(),
            loginManager = get<LoginManager>(),
            trackDescriptorRepository = get<TrackDescriptorRepository>(),
            trackBucketRepository = get<TrackBucketRepository>(),
            garageEntriesRepository = get<GarageEntriesRepository>(),
            engineMapRepository = get<EngineMapRepository>(),
        )
    }

    viewModel {
        // Takes garage entry id then track log id.
        TrackLogDiagramViewModel(
            garageEntryId = it.component1(),
            trackLogId = it.component2(),
            garageEntriesRepository = get<GarageEntriesRepository>(),
            resolverRepository = get<ResolverRepository>(),
            trackDescriptorRepository = get<TrackDescriptorRepository>(),
            unitSystemResolver = get<UnitSystemResolver>(),
            engineMapRepository = get<EngineMapRepository>(),
            loginManager = get<LoginManager>(),
        )
    }
}
