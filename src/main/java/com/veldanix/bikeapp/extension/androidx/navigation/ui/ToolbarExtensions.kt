package com.veldanix.bikeapp.extension.androidx.navigation.ui

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

/**
 * Shows [title] (when given) and makes the navigation icon go up in [navController], or run
 * [onNavigationClick] instead when one is given.
 */
fun Toolbar.setupTitleAndNavigationOnClickListener(
    navController: NavController,
    title: String? = null,
    onNavigationClick: (() -> Unit)? = null
) {
    if (title != null) {
        this.title = title
    }
    setNavigationOnClickListener {
        if (onNavigationClick != null) {
            onNavigationClick()
        } else {
            navController.navigateUp()
        }
    }
}
