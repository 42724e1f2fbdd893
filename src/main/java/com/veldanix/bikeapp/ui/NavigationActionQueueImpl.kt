/*
 * Keeps navigation directions in a LinkedList in arrival order. On an empty queue dequeAction does
 * nothing and peekAction returns null, so neither throws.
 */
package com.veldanix.bikeapp.ui

import androidx.navigation.NavDirections
import java.util.LinkedList

class NavigationActionQueueImpl : NavigationActionQueue {

    private val actions = LinkedList<NavDirections>()

    override fun enqueueAction(navDirections: NavDirections) {
        actions.add(navDirections)
    }

    override fun dequeAction() {
        if (!actions.isEmpty()) actions.removeFirst()
    }

    override fun peekAction(): NavDirections? {
        if (actions.isEmpty()) return null
        return actions.first()
    }
}
