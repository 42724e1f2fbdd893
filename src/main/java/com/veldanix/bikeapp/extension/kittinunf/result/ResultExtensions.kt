/*
 * Unwraps a Result's success value; any failure becomes null.
 */
package com.veldanix.bikeapp.extension.kittinunf.result

import com.github.kittinunf.result.Result

fun <V, E : Exception> Result<V, E>.getOrNull(): V? {
    return when (this) {
        is Result.Success -> value
        else -> null
    }
}
