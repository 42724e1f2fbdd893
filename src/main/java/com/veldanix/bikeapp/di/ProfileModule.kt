/*
 * Declares the Koin view-model definitions for the profile screen and its dialogs. The profile
 * view model is bound to the ProfileViewModelable interface, so callers request it by that type
 * and receive a UserProfileViewModel wired with repositories, login services, a unit resolver and
 * a logger. Each dialog view model has a separately registered shared counterpart, and all of
 * these are built with no arguments.
 */
package com.veldanix.bikeapp.di

import com.veldanix.bikeapp.login.LoginEventNotifier
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.UserInfoRepository
import com.veldanix.bikeapp.repo.realm.UserProfileRepository
import com.veldanix.bikeapp.util.units.UnitSystemResolver
import com.veldanix.bikeapp.viewmodel.ProfileViewModelable
import com.veldanix.bikeapp.viewmodel.UserProfileViewModel
import com.veldanix.bikeapp.viewmodel.dialog.LogoffConfirmDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.LogoffConfirmSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.PermissionDeniedDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.PermissionDeniedSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileModule = module {
    // Callers must ask for ProfileViewModelable, not UserProfileViewModel, since only the
    // interface type is registered.
    viewModel<ProfileViewModelable> {
        UserProfileViewModel(
            userProfileRepository = get<UserProfileRepository>(),
            userInfoRepository = get<UserInfoRepository>(),
            loginManager = get<LoginManager>(),
            loginEventNotifier = get<LoginEventNotifier>(),
            unitSystemResolver = get<UnitSystemResolver>(),
            logger = get<Logger>(),
        )
    }

    viewModel {
        PhotoSourceBottomSheetDialogViewModel()
    }

    viewModel {
        PhotoSourceBottomSheetDialogSharedViewModel()
    }

    viewModel {
        LogoffConfirmDialogViewModel()
    }

    viewModel {
        LogoffConfirmSharedViewModel()
    }

    viewModel {
        PermissionDeniedDialogViewModel()
    }

    // Like the other no-argument view models here, Koin creates an instance per
    // ViewModelStoreOwner and reuses it within that owner.
    viewModel {
        PermissionDeniedSharedViewModel()
    }
}
