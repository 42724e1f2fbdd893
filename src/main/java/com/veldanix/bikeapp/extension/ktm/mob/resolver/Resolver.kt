/*
 * Adapts the callback-based Resolver getters into suspend functions, one per lookup: all bike
 * models, models by brand, one model by article id, and an image by href. Each function builds a
 * getter with an anonymous receiver, registers cancellation, then runs it. The receiver's success
 * callback resumes the coroutine with the value. Its error callback resumes it with a
 * ResolverException wrapping the ResolverError. Cancelling the calling coroutine cancels the
 * getter.
 */
package com.veldanix.bikeapp.extension.ktm.mob.resolver

import com.veldanix.mob.resolver.Gettable
import com.veldanix.mob.resolver.Resolver
import com.veldanix.mob.resolver.ResolverError
import com.veldanix.mob.resolver.datamodel.BikeModel
import com.veldanix.mob.resolver.exceptions.ResolverException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Resolver.getAllBikeModels(): Array<BikeModel> = suspendCancellableCoroutine { continuation ->
    try {
        val getter = this.createAllBikeModelsGetter(object : Resolver.AllBikeModelReceiver {
            override fun onGotAllBikeModels(allBikeModels: Array<BikeModel>, gettable: Gettable) {
                continuation.resume(allBikeModels)
            }

            override fun onError(resolverError: ResolverError, gettable: Gettable) {
                continuation.resumeWithException(ResolverException(resolverError))
            }
        })
        // Registered before run so that cancelling the coroutine while the getter is working stops
        // it.
        continuation.invokeOnCancellation {
            getter.cancel()
        }
        // The return value of run is not used; the result arrives only through the receiver
        // callbacks.
        getter.run()
    } catch (exception: ResolverException) {
        // A ResolverException thrown directly from the create or run call fails the suspended call
        // just as an onError report does.
        continuation.resumeWithException(exception)
    }
}

/**
 * Same flow as getAllBikeModels, limited to the models the resolver returns for the given brand
 * string.
 */
suspend fun Resolver.getAllBikeModelsByBrand(brand: String): Array<BikeModel> = suspendCancellableCoroutine { continuation ->
    try {
        val getter = this.createAllBikeModelsByBrandGetter(brand, object : Resolver.AllBikeModelReceiver {
            override fun onGotAllBikeModels(allBikeModels: Array<BikeModel>, gettable: Gettable) {
                continuation.resume(allBikeModels)
            }

            override fun onError(resolverError: ResolverError, gettable: Gettable) {
                continuation.resumeWithException(ResolverException(resolverError))
            }
        })
        continuation.invokeOnCancellation {
            getter.cancel()
        }
        getter.run()
    } catch (exception: ResolverException) {
        continuation.resumeWithException(exception)
    }
}

suspend fun Resolver.getBikeModelByArticleId(articleId: String): Pair<String, BikeModel> = suspendCancellableCoroutine { continuation ->
    try {
        val getter = this.createBikeModelByArticleIdGetter(articleId, object : Resolver.BikeModelReceiver {
            override fun onGotBikeModel(bikeModel: BikeModel, gettable: Gettable) {
                // Returns the requested articleId alongside the model so the result identifies its
                // own request.
                continuation.resume(Pair(articleId, bikeModel))
            }

            override fun onError(resolverError: ResolverError, gettable: Gettable) {
                continuation.resumeWithException(ResolverException(resolverError))
            }
        })
        continuation.invokeOnCancellation {
            getter.cancel()
        }
        getter.run()
    } catch (exception: ResolverException) {
        continuation.resumeWithException(exception)
    }
}

suspend fun Resolver.getBikeModelPngImage(imageHref: String): Pair<String, ByteArray> = suspendCancellableCoroutine { continuation ->
    try {
        val getter = this.createImageGetter(imageHref, object : Resolver.ImageReceiver {
            override fun onGotImage(imageHref: String, image: ByteArray, gettable: Gettable) {
                // Uses the href reported by the callback, which shadows the imageHref parameter.
                continuation.resume(Pair(imageHref, image))
            }

            override fun onError(resolverError: ResolverError, gettable: Gettable) {
                continuation.resumeWithException(ResolverException(resolverError))
            }
        })
        continuation.invokeOnCancellation {
            getter.cancel()
        }
        getter.run()
    } catch (exception: ResolverException) {
        continuation.resumeWithException(exception)
    }
}
