/*
 * Turns PNG bytes tagged with an article id into bitmaps, optionally downsampled toward a
 * requested size, and memoizes them in two caches. A content hash per id shows when new bytes
 * arrive for a known id, and all of that id's bitmaps are then dropped. Decoded bitmaps are keyed
 * by id and sample size. A change listener on all garage entries removes the hash and bitmaps of
 * any id that is no longer present. Each call returns the id paired with the bitmap.
 */
package com.veldanix.bikeapp.util.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.SystemClock
import android.util.Size
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.util.Cacheable
import com.veldanix.bikeapp.util.ResolvedImageConvertible
import io.realm.RealmResults

class ResolvedImageConverter(
    garageEntriesRepository: GarageEntriesRepository,
    private val pngHashCache: Cacheable<String, Int>,
    private val bitmapCache: Cacheable<Pair<String, Int>, Bitmap>,
    private val logger: Logger? = null
) : ResolvedImageConvertible {

    init {
        logger?.tag = this::class.java.simpleName
        logger?.verbose("init")
    }

    /**
     * Runs at construction: it prunes the caches once against the current entries, then again
     * whenever the Realm results change.
     */
    private var entriesList: RealmResults<GarageEntry>? =
        garageEntriesRepository.getAll()?.apply {
            invalidateCaches(this)
            addChangeListener { results ->
                invalidateCaches(results)
            }
        }

    private fun invalidateCaches(list: RealmResults<GarageEntry>) {
        // Only hash-cache keys are compared; bitmaps for the same stale ids are then dropped at
        // every sample size.
        val ids = list.map { it.articleId }.toHashSet()
        val difference = pngHashCache.keys().minus(ids).also {
            it.forEach { staleId ->
                pngHashCache.invalidate(staleId)
            }
        }

        invalidateBitmapCacheByIds(difference)
        logger?.verbose("bitmap cache invalidated ids: $difference")
    }

    override fun resolvedBmpImage(resolvedPngImage: Pair<String, ByteArray>) =
        resolvedBmpImageOptional(resolvedPngImage)

    override fun resolvedResizedBmpImage(
        resolvedPngImage: Pair<String, ByteArray>,
        requestedSize: Size
    ) = resolvedBmpImageOptional(resolvedPngImage, requestedSize)

    private fun resolvedBmpImageOptional(
        resolvedPngImage: Pair<String, ByteArray>,
        requestedSize: Size? = null
    ): Pair<String, Bitmap?> {
        val startTime = SystemClock.elapsedRealtimeNanos()

        val (id, array) = resolvedPngImage
        // When this id's bytes changed since the last call, bitmaps decoded from the old bytes
        // must go before the lookup below could return one.
        validatePngHashCache(id, array)?.also { staleId ->
            invalidateBitmapCacheByIds(setOf(staleId))
            logger?.verbose("bitmap cache invalidated id: $staleId")
        }

        val options = BitmapFactory.Options()
        requestedSize?.apply { setSampleSize(array, this, options) }
        // Without a requested size, inSampleSize keeps its Options default, so full-size decodes
        // share one key per id.
        val cachedBitmap = bitmapCache.load(Pair(id, options.inSampleSize))
        cachedBitmap?.let {
            logger?.verbose(
                "bitmap cache hit id: $id, sampleSize: ${options.inSampleSize}, elapsed: ${
                    (SystemClock.elapsedRealtimeNanos() - startTime).formattedNs()
                }"
            )
            return Pair(id, cachedBitmap)
        }

        // Bytes that don't decode give null, which is returned but not cached.
        val newBitmapImage = decodePngBytes(array, options)
        newBitmapImage?.let { bitmapCache.store(Pair(id, options.inSampleSize), it) }
        logger?.verbose(
            "bitmap cache miss id: $id, sampleSize: ${options.inSampleSize}, elapsed: ${
                (SystemClock.elapsedRealtimeNanos() - startTime).formattedNs()
            }"
        )
        return Pair(id, newBitmapImage)
    }

    private fun validatePngHashCache(id: String, byteArray: ByteArray): String? {
        val cachedHash: Int? = pngHashCache.load(id)
        val receivedHash: Int = byteArray.contentHashCode()

        // On first sight the hash is stored and nothing is stale; a different hash is stored and
        // the id is returned so the caller drops its bitmaps.
        return when (cachedHash) {
            null -> {
                pngHashCache.store(id, receivedHash); null
            }
            receivedHash -> null
            else -> {
                pngHashCache.store(id, receivedHash)
                id
            }
        }
    }

    private fun invalidateBitmapCacheByIds(idSet: Set<String>) {
        bitmapCache.keys()
            .filter { idSet.contains(it.first) }
            .forEach { bitmapCache.invalidate(it) }
    }

    private fun decodePngBytes(byteArray: ByteArray, options: BitmapFactory.Options): Bitmap? = run {
        // Cleared so the decode returns pixels rather than only filling in the bounds.
        options.inJustDecodeBounds = false
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
    }

    private fun setSampleSize(byteArray: ByteArray, requestedSize: Size, options: BitmapFactory.Options) {
        val oldJustDecodeBoundsState = options.inJustDecodeBounds
        options.inJustDecodeBounds = true
        // A bounds-only decode fills outWidth and outHeight, which calculateInSampleSize reads,
        // without allocating pixels.
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size, options)
        // A zero requested width or height would keep the doubling loop's condition true forever.
        val (width: Int, height: Int) = Pair(requestedSize.width.coerceAtLeast(1), requestedSize.height.coerceAtLeast(1))
        options.inSampleSize = options.calculateInSampleSize(width, height)
        options.inJustDecodeBounds = oldJustDecodeBoundsState
    }
}

fun BitmapFactory.Options.calculateInSampleSize(reqWidth: Int, reqHeight: Int): Int = run {
    val (height: Int, width: Int) = outHeight to outWidth
    var inSampleSize = 1
    if (height > reqHeight || width > reqWidth) {
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2
        // Doubles while both halved dimensions still reach the request, giving a power of two. For
        // a 4000x3000 image and 500x500: s=1 gives 1500 and 2000, s=2 gives 750 and 1000, s=4
        // gives 375, below 500, so 4 is returned and the decode is 1000x750.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }

    inSampleSize
}

/**
 * Splits nanoseconds into units, e.g. 1234567890 gives 1s 234ms 567mu 890ns.
 */
private fun Long.formattedNs(): String {
    fun Long.divide(d: Double): Pair<Long, Long> = Pair((toDouble() / d).toLong(), (toDouble() % d).toLong())

    val (sec, millisNs) = divide(1e9)
    val (millis, microsNs) = millisNs.divide(1e6)
    val (micros, nanos) = microsNs.divide(1e3)

    return "${sec}s ${millis}ms ${micros}mu ${nanos}ns"
}
