/*
 * Two-button dialog for a denied camera permission, with the confirm button labelled to open app
 * settings; the dismiss label keeps its default.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class PermissionDeniedDialogViewModel : TwoButtonsInfoDialogViewModel(
        titleStringResourceId = R.string.profile_no_permission_title,
        bodyStringResourceId = R.string.profile_no_permission_camera_explanation,
        confirmButtonLabelResourceId = R.string.profile_open_app_settings
)
