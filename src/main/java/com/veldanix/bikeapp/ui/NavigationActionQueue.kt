/*
 * Declares a queue of pending NavDirections with add, remove and peek operations.
 */
package com.veldanix.bikeapp.ui

import androidx.navigation.NavDirections

interface NavigationActionQueue {
    fun enqueueAction(navDirections: NavDirections)
    fun dequeAction()
    fun peekAction(): NavDirections?
}
