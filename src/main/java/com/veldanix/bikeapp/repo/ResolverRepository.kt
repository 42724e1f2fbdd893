/*
 * Declares suspending bike-model lookups (all, by brand, by article id) and image fetches, each
 * returning a Result that holds either the value or a ResolverException.
 */
package com.veldanix.bikeapp.repo

import android.graphics.Bitmap
import android.util.Size
import com.github.kittinunf.result.Result
import com.veldanix.mob.resolver.datamodel.BikeModel
import com.veldanix.mob.resolver.exceptions.ResolverException
import kotlin.Pair

interface ResolverRepository {

    suspend fun getAllBikeModels(): Result<Array<BikeModel>, ResolverException>
    suspend fun getAllBikeModelsByBrand(brand: String): Result<Array<BikeModel>, ResolverException>
    suspend fun getBikeModelByArticleId(articleId: String): Result<Pair<String, BikeModel>, ResolverException>
    suspend fun getBikeModelPngImage(imageHref: String): Result<Pair<String, ByteArray>, ResolverException>
    /**
     * The Bitmap in the pair is nullable, so a successful Result does not guarantee an image.
     */
    suspend fun getBikeModelBmpImage(imageHref: String): Result<Pair<String, Bitmap?>, ResolverException>
    /**
     * Overload that also passes a requested image Size.
     */
    suspend fun getBikeModelBmpImage(imageHref: String, requestedSize: Size): Result<Pair<String, Bitmap?>, ResolverException>
}
