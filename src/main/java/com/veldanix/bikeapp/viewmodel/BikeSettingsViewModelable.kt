/*
 * Contract for a bike settings screen's view model: observable model, title, progress and
 * enablement state, one-shot events for deletion and saved nickname, dialog requests, and three
 * user actions.
 */
package com.veldanix.bikeapp.viewmodel

import androidx.lifecycle.LiveData
import com.veldanix.bikeapp.extension.google.android.SingleLiveEvent
import com.veldanix.bikeapp.model.realm.CcuDevice
import com.veldanix.kmrc.request_response.Result
import com.veldanix.mob.resolver.datamodel.BikeModel

interface BikeSettingsViewModelable {
    val bikeModel: LiveData<BikeModel>
    val pageTitle: LiveData<String>
    val onBikeArticleDataDeleted: SingleLiveEvent<Void>
    val progressMessageTag: LiveData<String>
    val progressIndicatorVisibility: LiveData<Boolean>
    /**
     * Declared as var, so implementers must accept the device being assigned from outside.
     */
    var ccuDevice: CcuDevice?

    val claimingSuccessDialogRequested: LiveData<Void>
    val failureDialogRequested: LiveData<Result>

    val screenEnabled: LiveData<Boolean>
    val removeButtonEnabled: LiveData<Boolean>

    val onNicknameSaved: SingleLiveEvent<Void>

    fun onBlockedScreenClicked()
    fun onRemoveBike()
    fun onNicknameConfirmed()
}
