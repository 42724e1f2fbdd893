/*
 * Koin module that registers three singletons: the resolver SDK instance, an image converter with
 * its caches, and a repository built from both. Koin builds each one on its first request.
 */
package com.veldanix.bikeapp.di

import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.FilesRepository
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.repo.impl.AppResolverRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.util.ResolvedImageConvertible
import com.veldanix.bikeapp.util.MiBToByteCount
import com.veldanix.bikeapp.util.impl.BitmapLruCache
import com.veldanix.bikeapp.util.impl.MemoryCache
import com.veldanix.bikeapp.util.impl.ResolvedImageConverter
import com.veldanix.bikeapp.util.impl.toCacheable
import com.veldanix.mob.resolver.Resolver
import org.koin.dsl.module

/**
 * Resolution fails at first request unless another loaded module provides GarageEntriesRepository,
 * FilesRepository and Logger.
 */
val resolverModule = module {

    single<Resolver> {
        // Koin keeps whatever Resolver.getInstance returns instead of constructing its own.
        Resolver.getInstance()
    }

    // Declared single so every consumer shares one converter and its two caches; the secondary
    // bitmap cache is sized by 32.MiBToByteCount.
    single<ResolvedImageConvertible> {
        ResolvedImageConverter(
            garageEntriesRepository = get<GarageEntriesRepository>(),
            pngHashCache = MemoryCache(),
            bitmapCache = BitmapLruCache<Pair<String, Int>>(32.MiBToByteCount, get<Logger>()).toCacheable(),
            logger = get<Logger>()
        )
    }

    single<ResolverRepository> {
        // Arguments are positional, so their order must match AppResolverRepository's constructor.
        AppResolverRepository(get<Resolver>(), get<FilesRepository>(),  get<ResolvedImageConvertible>(),  get<Logger>())
    }
}
