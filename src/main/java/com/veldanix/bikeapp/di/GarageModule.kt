/*
 * Koin module declaring how the garage screens are built: the garage view models, dialog view
 * models, broadcasters, adapters and page fragments. Their dependencies come from other
 * definitions through get. Koin caches each viewModel definition per ViewModelStoreOwner. Every
 * factory definition returns a new instance on each request. The two adapters at the end can only
 * be resolved inside their fragment's scope, and definitions that take a bluetoothDeviceAddress or
 * id need that value supplied as a parameter when they are resolved.
 */
package com.veldanix.bikeapp.di

import com.veldanix.bikeapp.ccu.virtual.VirtualCcuController
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.platform.Branding
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.impl.AnalyticsLogger
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.UserInfoRepository
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.ui.ListUpdateBroadcaster
import com.veldanix.bikeapp.ui.PageChangeBroadcaster
import com.veldanix.bikeapp.ui.adapter.BikeErrorsListAdapterLive
import com.veldanix.bikeapp.ui.adapter.BikeListAdapterLive
import com.veldanix.bikeapp.ui.adapter.PluginsRecyclerAdapter
import com.veldanix.bikeapp.ui.fragment.BikeListFragment
import com.veldanix.bikeapp.ui.fragment.GaragePageFragment
import com.veldanix.bikeapp.ui.fragment.OperatingConditionFragment
import com.veldanix.bikeapp.util.ViewSizeMeasurer
import com.veldanix.bikeapp.viewmodel.AppDiagnosticsViewModel
import com.veldanix.bikeapp.viewmodel.BikeGaragePageViewModel
import com.veldanix.bikeapp.viewmodel.BikeListViewModel
import com.veldanix.bikeapp.viewmodel.BikeSettingsViewModel
import com.veldanix.bikeapp.viewmodel.EmptyGaragePageViewModel
import com.veldanix.bikeapp.viewmodel.GarageSharedViewModel
import com.veldanix.bikeapp.viewmodel.GarageViewModel
import com.veldanix.bikeapp.viewmodel.OperatingConditionViewModel
import com.veldanix.bikeapp.viewmodel.dialog.AlreadyClaimedBikeViewModel
import com.veldanix.bikeapp.viewmodel.dialog.BluetoothInformationDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.CircularDeterminateProgressDialogStateViewModel
import com.veldanix.bikeapp.viewmodel.dialog.CircularIndeterminateProgressDialogStateViewModel
import com.veldanix.bikeapp.viewmodel.dialog.CircularIndeterminateProgressIndicatorViewModel
import com.veldanix.bikeapp.viewmodel.dialog.HowToPairBikeViewModel
import com.veldanix.bikeapp.viewmodel.dialog.MotorbikeClaimingSuccessDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.OneButtonErrorDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.ResetEcuSuccessDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.UploadedMappingSuccessDialogViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val garageModule = module {
    // The two broadcasters come from the factory definitions below, so each creation of this view
    // model gets its own fresh PageChangeBroadcaster and ListUpdateBroadcaster instead of one
    // shared with other components.
    viewModel { GarageViewModel(
        get<GarageEntriesRepository>(),
        get<ResolverRepository>(),
        get<UserInfoRepository>(),
        get<PageChangeBroadcaster>(),
        get<ListUpdateBroadcaster>(),
        get<Logger>()
    ) }
    viewModel { BikeListViewModel(
        get<ResolverRepository>(),
        get<GarageEntriesRepository>(),
        get<EngineMapRepository>(),
        get<LoginManager>(),
        get<Branding>(),
        get<Logger>(),
        get<AnalyticsLogger>()
    ) }
    // The address is taken from the parameters passed at resolution, so the caller must supply a
    // String or creation fails. The arguments are positional, and here LoginManager comes before
    // the address. Constructor order differs between these view models, so each call must match
    // its own constructor.
    viewModel { (bluetoothDeviceAddress: String) ->
        BikeSettingsViewModel(
            get<LoginManager>(),
            bluetoothDeviceAddress,
            get<ResolverRepository>(),
            get<GarageEntriesRepository>(),
            get<CcuDeviceRepository>(),
            get<Logger>(),
            get<AnalyticsLogger>(),
        )
    }
    // Here the address is the first constructor argument, unlike BikeSettingsViewModel above,
    // where it is the second.
    viewModel { (bluetoothDeviceAddress: String) ->
        BikeGaragePageViewModel(
            bluetoothDeviceAddress,
            get<LoginManager>(),
            get<ResolverRepository>(),
            get<GarageEntriesRepository>(),
            get<CcuDeviceRepository>(),
            get<EngineMapRepository>(),
            get<Logger>(),
            get<AnalyticsLogger>(),
        )
    }
    // Has no dependencies, so any sharing between screens comes only from which
    // ViewModelStoreOwner requests it, because viewModel instances are cached per owner.
    viewModel { GarageSharedViewModel() }
    viewModel { EmptyGaragePageViewModel(
        get<GarageEntriesRepository>(),
    ) }
    viewModel { (bluetoothDeviceAddress: String) ->
        OperatingConditionViewModel(
            bluetoothDeviceAddress,
            get<LoginManager>(),
            get<ResolverRepository>(),
            get<GarageEntriesRepository>(),
            get<CcuDeviceRepository>(),
            get<Logger>()
        )
    }

    // The only definition here that depends on VirtualCcuController. It is keyed by the same
    // address parameter as the other per-bike view models.
    viewModel { (bluetoothDeviceAddress: String) ->
        AppDiagnosticsViewModel(
            bluetoothDeviceAddress,
            get<ResolverRepository>(),
            get<GarageEntriesRepository>(),
            get<VirtualCcuController>(),
        )
    }

    // The dialog view models from here on take no arguments. Each owner that requests one gets its
    // own cached instance.
    viewModel {
        MotorbikeClaimingSuccessDialogViewModel()
    }

    viewModel {
        ResetEcuSuccessDialogViewModel()
    }

    viewModel {
        UploadedMappingSuccessDialogViewModel()
    }

    viewModel {
        CircularIndeterminateProgressIndicatorViewModel()
    }

    viewModel {
        OneButtonErrorDialogViewModel()
    }

    viewModel {
        HowToPairBikeViewModel()
    }

    viewModel {
        AlreadyClaimedBikeViewModel()
    }

    viewModel {
        CircularIndeterminateProgressDialogStateViewModel()
    }

    viewModel {
        CircularDeterminateProgressDialogStateViewModel()
    }

    viewModel {
        BluetoothInformationDialogViewModel()
    }

    // With factory, two separate get calls return two different broadcasters. Components see the
    // same events only if they receive the same instance some other way.
    factory<ListUpdateBroadcaster> { ListUpdateBroadcaster() }
    factory<PageChangeBroadcaster> { PageChangeBroadcaster() }

    factory { ViewSizeMeasurer() }

    factory {
        PluginsRecyclerAdapter(
            get<Logger>()
        )
    }

    // The id must be passed as a parameter at resolution. put runs inside apply before the
    // fragment is returned, so the caller receives it with the id already applied.
    factory { (id: Long) ->
        GaragePageFragment().apply {this.put(id) }
    }

    // This adapter can only be resolved from a BikeListFragment scope. Because it is a factory,
    // each request within that scope still creates a new adapter.
    scope<BikeListFragment> {
        factory {
            BikeListAdapterLive()
        }
    }

    // Same pattern as above: the errors adapter is resolvable only within an
    // OperatingConditionFragment scope, and a new one is created per request.
    scope<OperatingConditionFragment> {
        factory {
            BikeErrorsListAdapterLive()
        }
    }
}
