/*
 * Declares an empty class with no members or behavior.
 */
package com.veldanix.bikeapp.ui

class ListUpdateBroadcasterKt {
}
