/*
 * Wraps a resolver so that each lookup returns a Result rather than throwing: a value becomes
 * Result.success, and a ResolverException becomes Result.error. Construction initializes the
 * resolver with the files directory before any lookup can run. A ResolverException during that
 * step is only logged, so the object is still built and later calls go ahead. Both Bitmap variants
 * fetch the PNG the same way as getBikeModelPngImage and hand the whole (String, ByteArray) pair
 * to the converter. The logger is internal so that AppResolverDebugApi in this package can send
 * library debug messages through it.
 */
package com.veldanix.bikeapp.repo.impl

import android.graphics.Bitmap
import android.util.Size
import com.github.kittinunf.result.Result
import com.veldanix.bikeapp.extension.ktm.mob.resolver.getAllBikeModels
import com.veldanix.bikeapp.extension.ktm.mob.resolver.getAllBikeModelsByBrand
import com.veldanix.bikeapp.extension.ktm.mob.resolver.getBikeModelByArticleId
import com.veldanix.bikeapp.extension.ktm.mob.resolver.getBikeModelPngImage
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.FilesRepository
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.util.ResolvedImageConvertible
import com.veldanix.mob.resolver.Resolver
import com.veldanix.mob.resolver.datamodel.BikeModel
import com.veldanix.mob.resolver.exceptions.ResolverException
import kotlin.Pair

class AppResolverRepository(
    private val resolver: Resolver,
    filesRepository: FilesRepository,
    private val resolvedImageConverter: ResolvedImageConvertible,
    internal val logger: Logger? = null
) : ResolverRepository {

    init {
        // The tag is set before the first debug call so that "init" is already logged under the
        // class's simple name. With no logger, both lines are skipped.
        logger?.tag = this::class.java.simpleName
        logger?.debug("init")

        // Only ResolverException is caught here, so any other exception from initialize or
        // getFilesDirectory still escapes the constructor.
        try {
            resolver.initialize(filesRepository.getFilesDirectory())
        } catch (e: ResolverException) {
            logger?.error("initialize() exception: $e, resolverError: ${e.resolverError}")
        }
    }

    /**
     * Only ResolverException is turned into Result.error. Any other throwable leaves this suspend
     * call unchanged.
     */
    override suspend fun getAllBikeModels(): Result<Array<BikeModel>, ResolverException> {
        logger?.debug("getAllBikeModels()")

        return try {
            Result.success(resolver.getAllBikeModels())
        } catch (e: ResolverException) {
            Result.error(e)
        }
    }

    override suspend fun getAllBikeModelsByBrand(brand: String): Result<Array<BikeModel>, ResolverException> {
        logger?.debug("getAllBikeModelsByBrand(brand: String -> $brand)")

        return try {
            Result.success(resolver.getAllBikeModelsByBrand(brand))
        } catch (e: ResolverException) {
            Result.error(e)
        }
    }

    override suspend fun getBikeModelByArticleId(articleId: String): Result<Pair<String, BikeModel>, ResolverException> {
        logger?.debug("getBikeModelByArticleId(articleId: String -> $articleId)")

        return try {
            Result.success(resolver.getBikeModelByArticleId(articleId))
        } catch (e: ResolverException) {
            Result.error(e)
        }
    }

    override suspend fun getBikeModelPngImage(imageHref: String): Result<Pair<String, ByteArray>, ResolverException> {
        logger?.debug("getBikeModelPngImage(imageHref: String -> $imageHref)")

        return try {
            Result.success(resolver.getBikeModelPngImage(imageHref))
        } catch (e: ResolverException) {
            Result.error(e)
        }
    }

    /**
     * The converter receives the pair exactly as the PNG call returns it. The result type allows a
     * null Bitmap, and exceptions from the converter are caught only if they are
     * ResolverException.
     */
    override suspend fun getBikeModelBmpImage(imageHref: String): Result<Pair<String, Bitmap?>, ResolverException> {
        logger?.debug("getBikeModelBmpImage(imageHref: String -> $imageHref)")

        return try {
            Result.success(resolvedImageConverter.resolvedBmpImage(resolver.getBikeModelPngImage(imageHref)))
        } catch (e: ResolverException) {
            Result.error(e)
        }
    }

    /**
     * This overload takes the same path as the one above but also passes requestedSize to the
     * converter's resizing method.
     */
    override suspend fun getBikeModelBmpImage(imageHref: String, requestedSize: Size): Result<Pair<String, Bitmap?>, ResolverException> {
        logger?.debug("getBikeModelBmpImage(imageHref: String -> $imageHref, requestedSize: Size -> $requestedSize)")

        return try {
            Result.success(resolvedImageConverter.resolvedResizedBmpImage(resolver.getBikeModelPngImage(imageHref), requestedSize))
        } catch (e: ResolverException) {
            Result.error(e)
        }
    }
}
