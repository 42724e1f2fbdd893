/*
 * Specializes ConfirmationSharedViewModel for unsaved engine settings with a Void payload.
 */
package com.veldanix.bikeapp.viewmodel.dialog

class NotSavedEngineSettingsSharedViewModel : ConfirmationSharedViewModel<Void>()
