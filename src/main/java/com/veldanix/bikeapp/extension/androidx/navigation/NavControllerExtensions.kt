package com.veldanix.bikeapp.extension.androidx.navigation

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph

// Causes NavController to check its navigation stack before
// performing the navigation. If the NavController cannot navigate,
// nothing will happen. This replaces the common check like:
//
//   if (findNavController().currentDestination?.id == R.id.someFragmentId) {
//         findNavController().navigate(NavigationDirection)
//   }
fun NavController.safeNavigate(navDirections: NavDirections) {
    if (canNavigate(navDirections)) {
        navigate(navDirections)
    }
}

/**
 * Maps the action to its target through the current destination; if that destination has no such
 * action, the action id itself is looked up as a destination.
 */
fun NavController.canNavigate(navDirections: NavDirections): Boolean {
    val currentDestination = this.currentDestination

    val destinationId = currentDestination?.run {
        getAction(navDirections.actionId)?.destinationId
    } ?: navDirections.actionId

    return findDestination(destinationId) != null
}

fun NavController.canNavigate(@IdRes destinationId: Int): Boolean {
    return findDestination(destinationId) != null
}

/**
 * The root graph matches on its own id; otherwise the search starts at the graph holding the
 * current destination, or at the root graph before any destination exists.
 */
private fun NavController.findDestination(@IdRes destinationId: Int): NavDestination? {
    val rootGraph = graph

    if (rootGraph.id == destinationId) {
        return rootGraph
    }

    return (currentDestination ?: rootGraph)
        .run {
            if (this is NavGraph) {
                this
            } else {
                parent
            }
        }
        ?.findNode(destinationId)
}
