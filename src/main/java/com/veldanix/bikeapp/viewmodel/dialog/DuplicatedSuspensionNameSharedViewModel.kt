/*
 * Confirmation state for suspension overwrite; its Void event carries no value.
 */
package com.veldanix.bikeapp.viewmodel.dialog

class DuplicatedSuspensionNameSharedViewModel : ConfirmationSharedViewModel<Void>()
