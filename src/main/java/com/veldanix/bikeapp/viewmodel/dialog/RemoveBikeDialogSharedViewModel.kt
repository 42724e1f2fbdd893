/*
 * Specializes ConfirmationSharedViewModel for bike removal with a Void payload.
 */
package com.veldanix.bikeapp.viewmodel.dialog

class RemoveBikeDialogSharedViewModel : ConfirmationSharedViewModel<Void>()
