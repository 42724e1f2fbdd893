package com.veldanix.bikeapp.model.impl

/**
 * Passes the current object to the [block] if it is an [R].
 */
inline fun <T, reified R> T.letAs(block: R.() -> Unit) {
    (this as? R)?.let(block)
}
