/*
 * Fills the success dialog template with the upload-successful title and a close button label.
 */
package com.veldanix.bikeapp.viewmodel.dialog

import com.veldanix.R

class UploadedMappingSuccessDialogViewModel: AbstractSuccessDialogViewModel() {
    override val titleResourceId = R.string.upload_successful
    override val buttonLabelResourceId = R.string.button_close
}
