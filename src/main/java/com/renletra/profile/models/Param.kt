/*
 * Wraps a single value of any type in an immutable data class.
 */
package com.renletra.profile.models

data class Param<T>(val value: T)
