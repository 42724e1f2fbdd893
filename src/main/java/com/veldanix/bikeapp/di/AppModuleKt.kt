/*
 * Builds the Koin module that wires the app's platform services, unit converters, repositories and
 * view models. Factory entries create a new instance on every lookup, single entries share one
 * instance per Koin container, and viewModel entries are kept for the lifetime of their Android
 * owner. Several constructors take arguments through get() for types not defined here, such as the
 * login event notifier and the user profile repository, so those definitions have to come from
 * modules loaded together with this one.
 */
@file:JvmName("AppModuleKt")

package com.veldanix.bikeapp.di

import android.content.ContextWrapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.veldanix.bikeapp.platform.Branding
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.impl.AnalyticsLogger
import com.veldanix.bikeapp.platform.impl.AppBranding
import com.veldanix.bikeapp.platform.impl.AppLogger
import com.veldanix.bikeapp.repo.FilesRepository
import com.veldanix.bikeapp.repo.UrlRepository
import com.veldanix.bikeapp.repo.UserInfoRepository
import com.veldanix.bikeapp.repo.impl.AndroidFilesRepository
import com.veldanix.bikeapp.repo.impl.UrlRepositoryImpl
import com.veldanix.bikeapp.repo.impl.UserInfoRepositoryImpl
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.util.units.UnitSystemResolver
import com.veldanix.bikeapp.util.units.impl.LengthConverter
import com.veldanix.bikeapp.util.units.impl.UnitSystemResolverImpl
import com.veldanix.bikeapp.util.units.impl.WeightConverter
import com.veldanix.bikeapp.viewmodel.MainViewModel
import com.veldanix.bikeapp.viewmodel.dialog.BikeLimitReachedInformationDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.NotConnectedInformationDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.NotYetImplementedInformationDialogViewModel
import com.veldanix.bikeapp.viewmodel.dialog.SharedDialogViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val appModule: Module = module {
	// Each injection gets a new AppLogger at VERBOSE level, and every one of them writes to the
	// same Crashlytics instance returned by getInstance().
	factory<Logger> {
		AppLogger(
			level = Logger.Level.VERBOSE,
			crashlytics = FirebaseCrashlytics.getInstance()
		)
	}

	// This is registered under its concrete type, so callers must request AnalyticsLogger itself,
	// and MainApplication.context is read when it is first resolved.
	factory {
		AnalyticsLogger(analytics = FirebaseAnalytics.getInstance(MainApplication.context))
	}

	factory<Branding> {
		AppBranding()
	}

	factory {
		LengthConverter()
	}

	factory {
		WeightConverter()
	}

	// Repositories	////////////////////////////////////////////////////////////////////////////////
	single<FilesRepository> {
		// The cast succeeds because an Android Application is a ContextWrapper; the logger comes
		// from the Logger factory, so it gets its own AppLogger.
		AndroidFilesRepository(
			contextWrapper = androidApplication() as ContextWrapper,
			logger = get()
		)
	}

	// The converters are factories, so this shared resolver holds its own converter instances for
	// as long as the container lives.
	single<UnitSystemResolver> {
		UnitSystemResolverImpl(
			lengthConverter = get(),
			weightConverter = get(),
			userProfileRepository = get(),
			loginEventNotifier = get()
		)
	}

	single<UserInfoRepository> {
		UserInfoRepositoryImpl(
			userProfileRepository = get(),
			loginEventNotifier = get()
		)
	}

	factory<UrlRepository> {
		// A new instance is built on each request, with a Context resolved from the container.
		UrlRepositoryImpl(
			context = get()
		)
	}

	// Dialog	////////////////////////////////////////////////////////////////////////////////
	viewModel {
		NotYetImplementedInformationDialogViewModel()
	}
	viewModel {
		NotConnectedInformationDialogViewModel()
	}
	viewModel {
		BikeLimitReachedInformationDialogViewModel()
	}
	viewModel {
		SharedDialogViewModel()
	}

	viewModel {
		MainViewModel(
			loginManager = get(),
			loginEventNotifier = get(),
			appSettingsRepository = get(),
			logger = get()
		)
	}
}
