package com.veldanix.bikeapp.repo.impl

import com.veldanix.mob.resolver.Resolver

/**
 * Allows to print debug logs triggered by the KTM Resolver library.
 */
internal class AppResolverDebugApi(private val repository: AppResolverRepository) : Resolver.ResolverDebugApi {

    /**
     * Library debug output reuses the repository's logger and tag. Nothing is printed when that
     * logger is null.
     */
    override fun log(it: String) {
        repository.logger?.debug(message = it)
    }
}
