/*
 * Abstracts where the app's file storage directory comes from.
 */
package com.veldanix.bikeapp.repo

import java.io.File

interface FilesRepository {
    fun getFilesDirectory(): File
}
