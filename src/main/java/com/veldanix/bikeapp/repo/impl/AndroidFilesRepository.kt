/*
 * Implements FilesRepository via the wrapped Android context's internal files directory, logging
 * only when a Logger is supplied.
 */
package com.veldanix.bikeapp.repo.impl

import android.content.ContextWrapper
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.repo.FilesRepository
import java.io.File

class AndroidFilesRepository(private val contextWrapper: ContextWrapper, private val logger: Logger? = null) : FilesRepository {

    init {
        // The tag is set first so the init message carries this class name.
        logger?.tag = this::class.java.simpleName
        logger?.debug("init")
    }

    override fun getFilesDirectory(): File {
        logger?.verbose("getFilesDirectory()")
        return contextWrapper.filesDir
    }
}
