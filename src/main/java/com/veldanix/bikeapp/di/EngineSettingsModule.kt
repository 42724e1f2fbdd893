/*
 * Registers with Koin the view models for the engine settings screens and their dialogs. Two
 * definitions take runtime values that the caller passes when resolving, and pull repositories,
 * login and logging services from the container. The rest have no constructor arguments. Every
 * get() call needs a matching definition in some loaded module, or Koin throws when that view
 * model is first requested.
 */
package com.veldanix.bikeapp.di

import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.impl.AnalyticsLogger
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.ui.fragment.dialog.NotConnectedUstInformationDialogViewModel
import com.veldanix.bikeapp.viewmodel.EngineMapListViewModel
import com.veldanix.bikeapp.viewmodel.EngineMapViewModel
import com.veldanix.bikeapp.viewmodel.dialog.DuplicatedMapNameDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.DuplicatedMapNameSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.EngineBrakeInformationDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.EngineMappingInformationDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.HandlebarInfoDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.LaunchControlInformationDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.NavArgsOneButtonInfoDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.NotSavedEngineSettingsSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.NotSavedMapInformationDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.RemoveBikeDialogSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.RemoveBikeDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.ThrottleResponseInformationDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.TrackConditionInformationDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.TrackTypeInformationDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.TractionInformationDialogViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val engineSettingsModule = module {
    // Parameters are matched by position, so callers must pass parametersOf(mapId, mapName) in
    // exactly that order, both as String; a missing or mistyped value fails at resolution time.
    viewModel { (mapId: String, mapName: String) ->
        EngineMapViewModel(
            get<LoginManager>(),
            mapId,
            mapName,
            get<ResolverRepository>(),
            get<GarageEntriesRepository>(),
            get<CcuDeviceRepository>(),
            get<EngineMapRepository>(),
            get<Logger>(),
            get<AnalyticsLogger>(),
        )
    }
    // This takes only mapId. Its repositories come in a different order than in the definition
    // above (EngineMapRepository before GarageEntriesRepository), so each argument list must
    // follow its own constructor.
    viewModel { (mapId: String) ->
        EngineMapListViewModel(
            get<LoginManager>(),
            mapId,
            get<EngineMapRepository>(),
            get<GarageEntriesRepository>(),
            get<CcuDeviceRepository>(),
            get<Logger>()
        )
    }
    // Each viewModel definition is keyed by its class and ties the instance to the
    // ViewModelStoreOwner that resolves it, so it survives configuration changes for that owner.
    viewModel { TrackConditionInformationDialogViewModel() }
    viewModel { TrackTypeInformationDialogViewModel() }
    viewModel { TractionInformationDialogViewModel() }
    viewModel { HandlebarInfoDialogViewModel() }
    viewModel { EngineMappingInformationDialogViewModel() }
    viewModel { NotConnectedUstInformationDialogViewModel() }
    viewModel { EngineBrakeInformationDialogViewModel() }
    viewModel { ThrottleResponseInformationDialogViewModel() }
    viewModel { LaunchControlInformationDialogViewModel() }
    viewModel { NavArgsOneButtonInfoDialogViewModel() }
    viewModel { NotSavedMapInformationDialogViewModel() }
    // These use the same plain definition as the dialogs. Whether two screens get one instance
    // depends only on both resolving it from the same owner.
    viewModel { NotSavedEngineSettingsSharedViewModel() }
    viewModel { RemoveBikeDialogViewModel() }
    viewModel { RemoveBikeDialogSharedViewModel() }
    viewModel { DuplicatedMapNameDialogViewModel() }
    viewModel { DuplicatedMapNameSharedViewModel() }
}
