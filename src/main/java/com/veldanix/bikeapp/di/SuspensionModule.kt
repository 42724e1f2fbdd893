/*
 * Koin module that builds the suspension screens' view models and the suspension hints calculator.
 * The list, sag-assistant and settings view models take their ids as parameters supplied by the
 * caller at resolution time, while every other dependency is resolved from other modules through
 * get(). The dialog view models take no arguments.
 */
package com.veldanix.bikeapp.di

import com.veldanix.bikeapp.util.SuspensionHintsCalculator
import com.veldanix.bikeapp.util.impl.SuspensionHintsCalculatorImpl
import com.veldanix.bikeapp.viewmodel.SagAssistantViewModel
import com.veldanix.bikeapp.viewmodel.SuspensionSettingsListViewModel
import com.veldanix.bikeapp.viewmodel.SuspensionSettingsViewModel
import com.veldanix.bikeapp.viewmodel.dialog.DuplicatedSuspensionNameDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.DuplicatedSuspensionNameSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.NotSavedSuspensionDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.NotSavedSuspensionSharedViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val suspensionModule = module {
    // The destructured parameter is read by position, so the caller must pass the garage entry id
    // as the first value in parametersOf.
    viewModel { (motorcycleEntryId: String) ->
        SuspensionSettingsListViewModel(
            garageEntryId = motorcycleEntryId,
            suspensionSettingRepository = get(),
            sagDataRepository = get(),
            logger = get()
        )
    }

    viewModel { (motorcycleEntryId: String) ->
        SagAssistantViewModel(
            garageEntryId = motorcycleEntryId,
            resolverRepository = get(),
            garageEntriesRepository = get(),
            sagDataRepository = get(),
            unitSystemResolver = get(),
            ccuDeviceRepository = get(),
            logger = get(),
            analyticsLogger = get(),
        )
    }

    // Both parameters are Strings read by position. Passing them to parametersOf in the wrong
    // order still compiles but swaps the garage entry id and the suspension id.
    viewModel { (motorcycleEntryId: String, suspensionId: String) ->
        SuspensionSettingsViewModel(
            garageEntryId = motorcycleEntryId,
            suspensionSettingId = suspensionId,
            resolverRepository = get(),
            garageEntriesRepository = get(),
            ccuDeviceRepository = get(),
            suspensionSettingRepository = get(),
            userProfileRepository = get(),
            suspensionHintsCalculator = get(),
            unitSystemResolver = get(),
            loginManager = get(),
            logger = get(),
            analyticsLogger = get(),
        )
    }

    viewModel {
        NotSavedSuspensionDialogViewModel()
    }

    // How widely an instance is shared depends on the ViewModelStore owner the caller resolves it
    // from. This definition only says how to build it.
    viewModel {
        NotSavedSuspensionSharedViewModel()
    }

    viewModel {
        DuplicatedSuspensionNameDialogViewModel()
    }

    viewModel {
        DuplicatedSuspensionNameSharedViewModel()
    }

    // A factory builds a new SuspensionHintsCalculatorImpl on each resolution, such as the get()
    // for SuspensionSettingsViewModel above.
    factory<SuspensionHintsCalculator> {
        SuspensionHintsCalculatorImpl()
    }
}
