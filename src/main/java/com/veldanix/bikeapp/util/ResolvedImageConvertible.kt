package com.veldanix.bikeapp.util

import android.graphics.Bitmap
import android.util.Size
import kotlin.Pair

/**
 * Interface defines an API for [android.graphics.Bitmap] creation
 * when compressed image bytes already loaded in the memory.
 *
 * @return a pair consisting of image name and related bitmap, null when the bytes don't decode
 */
interface ResolvedImageConvertible {

    /**
     * The output pair keeps the input name next to the decoded bitmap.
     */
    fun resolvedBmpImage(resolvedPngImage: Pair<String, ByteArray>) : Pair<String, Bitmap?>

    /**
     * Same as resolvedBmpImage, but the bitmap is produced at requestedSize.
     */
    fun resolvedResizedBmpImage(
        resolvedPngImage: Pair<String, ByteArray>,
        requestedSize: Size
    ): Pair<String, Bitmap?>

}
