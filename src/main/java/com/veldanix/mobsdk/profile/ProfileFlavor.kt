/*
 * Each constant carries a base endpoint URL; the _DEV constants point at test hosts.
 */
package com.veldanix.mobsdk.profile

enum class ProfileFlavor(val endpoint: String) {
    KTM_DEV("https://test.vendor-one.example"),

    KTM("https://api.vendor-one.example"),

    HQV_DEV("https://test.vendor-two.example"),

    HQV("https://api.vendor-two.example"),
}
