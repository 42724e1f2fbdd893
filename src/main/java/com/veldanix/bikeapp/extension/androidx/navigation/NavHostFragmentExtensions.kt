package com.veldanix.bikeapp.extension.androidx.navigation

import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Allows for inline casting of a [Fragment] to a [NavHostFragment].
 */
inline fun Fragment.asNavHost() = this as? NavHostFragment

/**
 * Set the root navigation graph for a [NavHostFragment].
 *
 * @param graphResId The resource ID of the navigation graph <navigation> to use for this
 *   NavHostFragment.
 */
fun NavHostFragment.graph(@NavigationRes graphResId: Int) =
    apply {
        // Replaces the whole graph and navigates to its start destination, resetting the back
        // stack. startDestination() needs a graph already set, since it edits and reapplies the
        // current one.
        navController.setGraph(navController.navInflater.inflate(graphResId))
    }

/**
 * Sets the starting destination of the [NavHostFragment] if the current [startDestId]
 * is a valid destination.
 *
 * @param startDestId The `id` of the destination within the graph that should be set
 *   as the new starting point.
 */
fun NavHostFragment.startDestination(@IdRes startDestId: Int) =
    navController
        .takeIf { navController -> navController.canNavigate(startDestId) }
        ?.run { this@startDestination.apply { navController.setGraph(graph.apply { startDestination = startDestId }) } }
        ?: this
