/*
 * Common marker type for the result classes posted to a login profile LiveData.
 */
package com.veldanix.mobsdk.login

interface ObtainProfileResult
