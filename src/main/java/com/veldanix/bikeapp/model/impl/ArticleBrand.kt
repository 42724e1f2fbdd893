package com.veldanix.bikeapp.model.impl

/**
 * Fixed set of four article brand constants.
 */
enum class ArticleBrand {
    HQV,
    KTM,
    TESTBRAND,
    DEVHELPER
}
