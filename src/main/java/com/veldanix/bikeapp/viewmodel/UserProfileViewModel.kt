/*
 * Backs the rider profile screen. It loads the stored UserProfile from the repository and mirrors
 * its fields into LiveData for the edit texts, skill radio buttons, weights and pro-mode switch.
 * User edits go back through repository transactions. Data moves in a loop: the Realm change
 * listener calls updateDisplayedData, while edits and radio clicks call saveData. Each updater
 * compares with the stored value before writing, and any write comes back through the listener.
 * Weights are stored in the Kg fields and converted to and from the current unit system for
 * display, and every observer attached with observeForever in init is detached in onCleared.
 */
package com.veldanix.bikeapp.viewmodel

import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.veldanix.bikeapp.extension.java.tryParseDouble
import com.veldanix.bikeapp.login.LoginEventNotifier
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.impl.RiderSkill
import com.veldanix.bikeapp.model.impl.UnitSystem
import com.veldanix.bikeapp.model.realm.UserProfile
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.platform.persistence.impl.RiderSkillTypeConverter
import com.veldanix.bikeapp.repo.UserInfoRepository
import com.veldanix.bikeapp.repo.realm.UserProfileRepository
import com.veldanix.bikeapp.ui.MainApplication
import com.veldanix.bikeapp.ui.customviews.AppEditTextEnabledState
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout
import com.veldanix.bikeapp.ui.customviews.AppEditTextState
import com.veldanix.bikeapp.util.units.UnitSystemResolver
import com.veldanix.bikeapp.util.units.impl.WeightUnit
import io.realm.RealmChangeListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The init block at the end runs after every property initializer, so all LiveData and observers
 * exist before any observer is registered.
 */
class UserProfileViewModel(
    private val userProfileRepository: UserProfileRepository,
    private val userInfoRepository: UserInfoRepository,
    private val loginManager: LoginManager,
    private val loginEventNotifier: LoginEventNotifier,
    private val unitSystemResolver: UnitSystemResolver,
    private val logger: Logger? = null
) : ProfileViewModelable() {
    /**
     * Assigned only near the end of init; code that can run before that must check isInitialized.
     */
    private lateinit var userProfile: UserProfile
    /**
     * Fires whenever the stored profile changes, including after this class's own transactions,
     * and re-displays every field.
     */
    private val userProfileChangeListener =
        RealmChangeListener<UserProfile> { updateDisplayedData(it) }

    /**
     * Emits on login; the observer then reloads name and email from the login manager.
     */
    private val loginEvent: MutableLiveData<String> = loginEventNotifier.loginNotificationLive
    private val userLoginObserver = Observer<String> {
        updateUserDetails()
    }

    override val editTextMaxLength = 10
    override val editTextNumberMaxLength = 10

    private val mutableFirstName = MutableLiveData<String>()
    private val mutableLastName = MutableLiveData<String>()
    private val mutableNickname = MutableLiveData<String>()
    private val mutableRiderNumber = MutableLiveData<String>()
    private val mutableUsername = MutableLiveData<String>()
    /**
     * At most one of the three skill flags is true at a time, as set by
     * updateRiderSkillRadioButtonCheckedStatus.
     */
    private val mutableBeginnerRadioButtonCheckedStatus = MutableLiveData(false)
    private val mutableAdvancedRadioButtonCheckedStatus = MutableLiveData(false)
    private val mutableProRadioButtonCheckedStatus = MutableLiveData(false)
    private val mutableRiderSkill: MutableLiveData<RiderSkill> = MutableLiveData()
    /**
     * A null skill clears all three buttons. A non-null skill, whether clicked or posted from
     * storage, is shown and then saved. When it came from storage, the skill part of that save
     * writes nothing, because updateRiderSkill only writes when the stored value differs.
     */
    private val mutableRiderSkillObserver = Observer<RiderSkill?> {
        if (it == null) {
            updateRiderSkillRadioButtonCheckedStatus()
        } else {
            displayRiderSkill()
            saveData()
        }
    }
    private val mutableBodyWeight = MutableLiveData<String>()
    private val mutableGearWeight = MutableLiveData<String>()
    private val mutableProModeSwitchEnabled = MutableLiveData(true)
    /**
     * Reacts to the inherited proModeSwitchChecked, which the view toggles and
     * onProModeRepositoryStateObserved also sets.
     */
    private val mutableProModeSwitchCheckedObserver = Observer<Boolean> {
        onProModeSwitchCheckedObserved(it)
    }
    /**
     * Last pro-mode value read from the profile; comparing it with the switch separates user
     * toggles from echoes of stored state.
     */
    private val proModeRepositoryState = MutableLiveData<Boolean>()
    private val proModeRepositoryStateObserver = Observer<Boolean> {
        onProModeRepositoryStateObserved(it)
    }
    override val welcomeName: LiveData<String> = userInfoRepository.welcomeNameLive
    override val photoBitmap = MutableLiveData<Bitmap>()
    private val mutableDefaultPhotoVisibility = MutableLiveData<Int>()

    override val defaultPhotoVisibility: LiveData<Int> = mutableDefaultPhotoVisibility
    /**
     * A null bitmap only shows the default picture; the previous photoBitmap value is kept.
     */
    private val photoChangedObserver = Observer<Bitmap?> { bitmap ->
        if (bitmap == null) {
            mutableDefaultPhotoVisibility.value = View.VISIBLE
        } else {
            photoBitmap.value = bitmap
            mutableDefaultPhotoVisibility.value = View.GONE
        }
    }
    private val currentSystem = unitSystemResolver.currentSystemLive
    /**
     * Updates the unit label and re-displays the stored weights in the current unit. The label is
     * posted, so it is applied on the main thread later.
     */
    private val currentSystemObserver = Observer<UnitSystem> {
        mutableWeightUnit.postValue(unitSystemResolver.currentSystemWeightUnit.shortFormStringRes)
        // This observer is registered in init before userProfile is assigned, and observeForever
        // delivers an existing value at once, so the profile may not exist yet.
        if (::userProfile.isInitialized) {
            with(getDecimalFormat()) {
                updateWeightValue(userProfile.weightBodyKg, mutableBodyWeight, this)
                updateWeightValue(userProfile.weightGearKg, mutableGearWeight, this)
            }
        }
    }

    override val firstNameEditTextState = object : AppEditTextState {
        override val editTextLayoutMode =
            MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)
        override val editedText = mutableFirstName
        override val enabled = MutableLiveData(false)
    }

    override val lastNameEditTextState = object : AppEditTextState {
        override val editTextLayoutMode =
            MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)
        override val editedText = mutableLastName
        override val enabled = MutableLiveData(false)
    }

    override val nicknameEditTextState = object : AppEditTextEnabledState() {
        override val editTextLayoutMode =
            MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)
        override val editedText = mutableNickname
    }

    override val riderNumberEditTextState = object : AppEditTextEnabledState() {
        override val editTextLayoutMode =
            MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)
        override val editedText = mutableRiderNumber
    }

    override val usernameEditTextState = object : AppEditTextState {
        override val editTextLayoutMode =
            MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)
        override val editedText = mutableUsername
        override val enabled = MutableLiveData(false)
    }

    override val ccuEditTextState = object : AppEditTextState {
        override val editTextLayoutMode =
            MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)
        override val editedText = MutableLiveData("start-empty")
        override val enabled = MutableLiveData(false)
    }

    /**
     * Hidden when the username, which holds the profile email, is null or empty.
     */
    override val emailVisibility: LiveData<Int> = Transformations.map(mutableUsername) { name ->
        if (name.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override val ccuPasswordVisibility = View.GONE

    override val beginnerRadioButtonCheckedStatus: LiveData<Boolean> =
        mutableBeginnerRadioButtonCheckedStatus
    override val advancedRadioButtonCheckedStatus: LiveData<Boolean> =
        mutableAdvancedRadioButtonCheckedStatus
    override val proRadioButtonCheckedStatus: LiveData<Boolean> =
        mutableProRadioButtonCheckedStatus

    override val bodyWeightEditTextState = object : AppEditTextEnabledState() {
        override val editTextLayoutMode =
            MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)
        override val editedText = mutableBodyWeight
    }

    override val gearWeightEditTextState = object : AppEditTextEnabledState() {
        override val editTextLayoutMode =
            MutableLiveData(AppEditTextLayout.EditTextLayoutMode.NORMAL)
        override val editedText = mutableGearWeight
    }

    private val mutableWeightUnit = MutableLiveData(WeightUnit.KILOGRAM.shortFormStringRes)

    override val weightUnit: LiveData<Int> =
        mutableWeightUnit
    override val proModeSwitchEnabled: LiveData<Boolean> = mutableProModeSwitchEnabled

    /**
     * Re-evaluated on every read, so it follows the login manager's current answer.
     */
    override val passwordResetSupported: Int
        get() = if (loginManager.isResetPasswordSupported()) View.VISIBLE else View.GONE

    override fun nicknameTextEditConfirmed() = saveData()
    override fun riderNumberTextEditConfirmed() = saveData()
    override fun bodyWeightTextEditConfirmed() = saveData()
    /**
     * Unlike the other confirm handlers, it also signals lastEditTextConfirmed after saving.
     */
    override fun gearWeightTextEditConfirmed() {
        saveData()
        lastEditTextConfirmed.postCall()
    }

    override fun onTakePhotoImageButtonClicked() {
        onTakePhoto()
    }

    override fun onBasicRadioButtonClicked() {
        mutableRiderSkill.value = RiderSkill.BEGINNER
    }

    override fun onAdvancedRadioButtonClicked() {
        mutableRiderSkill.value = RiderSkill.ADVANCED
    }

    override fun onProRadioButtonClicked() {
        mutableRiderSkill.value = RiderSkill.PRO
    }

    /**
     * Only asks for confirmation; the logout itself runs from performLogoff.
     */
    override fun logoffButtonClicked() {
        logger?.debug("logoffButtonClicked()")
        confirmLogoffEvent.call()
    }

    override fun performLogoff() {
        logOffRepositoryRequest()
    }

    override fun changePassword() {
        changePasswordEvent.call()
    }

    override fun editProfile() {
        editProfileEvent.call()
    }

    /**
     * Text fields and the skill are posted and land later, while weights and pro mode are set
     * directly. This must therefore run on the main thread, where LiveData.setValue is allowed.
     */
    private fun updateDisplayedData(userProfile: UserProfile) {
        mutableFirstName.postValue(userProfile.firstName)
        mutableLastName.postValue(userProfile.lastName)
        mutableNickname.postValue(userProfile.nickName)
        mutableRiderNumber.postValue(userProfile.riderNumber)
        mutableUsername.postValue(userProfile.email)
        mutableRiderSkill.postValue(
            RiderSkillTypeConverter.storedToAppRiderSkill(
                userProfile.riderSkill
            )
        )
        with(getDecimalFormat()) {
            updateWeightValue(
                userProfile.weightBodyKg,
                mutableBodyWeight,
                this
            )
            updateWeightValue(
                userProfile.weightGearKg,
                mutableGearWeight,
                this
            )
        }

        // Triggers onProModeRepositoryStateObserved, which re-enables the switch and syncs its
        // checked state.
        proModeRepositoryState.value = userProfile.ustProMode
    }

    /**
     * Converts a stored kilogram value to the current unit via the resolver and formats it with
     * the unit's pattern. A null weight shows as an empty string. The parameter is used for gear
     * weight too.
     */
    private fun updateWeightValue(
        bodyWeight: Double?,
        mutableWeight: MutableLiveData<String>,
        decimalFormat: DecimalFormat
    ) {
        val weightValue = bodyWeight?.let {
            val weight = unitSystemResolver.getCurrentSystemWeight(it)
            decimalFormat.format(weight)
        } ?: ""
        mutableWeight.value = weightValue
    }

    /**
     * A null result from the login manager clears all three fields. These share LiveData with
     * updateDisplayedData, so whichever writes last is what shows. Also resets the ccu text to
     * empty.
     */
    override fun updateUserDetails() {
        val profile =
            loginManager.refreshAndGetUserData()
        mutableFirstName.value = profile?.firstName
        mutableLastName.value = profile?.lastName
        mutableUsername.value = profile?.email
        ccuEditTextState.editedText.value = ""
    }

    private fun onTakePhoto() {
        logger?.debug("onTakePhoto()")
        takePhotoEvent.call()
    }

    /**
     * The defaults make each call set the named flag true and the other two false; a call with no
     * arguments clears all three.
     */
    private fun updateRiderSkillRadioButtonCheckedStatus(
        beginner: Boolean = false,
        advanced: Boolean = false,
        pro: Boolean = false
    ) {
        mutableBeginnerRadioButtonCheckedStatus.value = beginner
        mutableAdvancedRadioButtonCheckedStatus.value = advanced
        mutableProRadioButtonCheckedStatus.value = pro
    }

    /**
     * Rounds to two decimals half-up, so 72.3456 becomes 72.35. BigDecimal(Double) keeps the exact
     * binary value, so 1.005, held as slightly under 1.005, becomes 1.0.
     */
    private fun roundWeight(weight: Double) =
        BigDecimal(weight).setScale(2, RoundingMode.HALF_UP).toDouble()

    /**
     * Trace for a user turning pro mode on: stored false and checked true, so the switch is
     * disabled and true is saved. The change listener then sets proModeRepositoryState to true,
     * whose observer re-enables the switch and stops because it is already checked. When checked
     * already equals the stored value, nothing is saved.
     */
    private fun onProModeSwitchCheckedObserved(checked: Boolean) {
        if (proModeRepositoryState.value == checked) {
            return
        }
        mutableProModeSwitchEnabled.value = false
        saveProMode(checked)
    }

    /**
     * Runs for every stored value. It always re-enables the switch but moves it only when it
     * differs from storage, so the switch observer never saves the same value back.
     */
    private fun onProModeRepositoryStateObserved(enabled: Boolean) {
        mutableProModeSwitchEnabled.value = true
        if (proModeSwitchChecked.value == enabled) {
            return
        }
        proModeSwitchChecked.value = enabled
    }

    /**
     * Writes inside a repository transaction; the change listener then reports the new value.
     */
    private fun saveProMode(proMode: Boolean) {
        userProfileRepository.executeTransaction {
            userProfile.ustProMode = proMode
        }
    }

    /**
     * Runs on the IO dispatcher in viewModelScope, so it is cancelled if the ViewModel is cleared
     * first; performLogoff ignores the returned Job.
     */
    private fun logOffRepositoryRequest(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            loginManager.logoutUser(MainApplication.context)
        }

    /**
     * Built fresh on each call from the current unit's displayFormat pattern, so formatting and
     * parsing follow unit switches. DecimalFormat uses the default locale's separators.
     */
    private fun getDecimalFormat(): DecimalFormat = DecimalFormat(with(unitSystemResolver) {
        currentSystemWeightUnit.displayFormat
    })

    /**
     * Parses with the current unit's format as receiver, then converts the result to the stored
     * base weight with getBaseWeight. Null text, or a null parse result, gives null.
     */
    private fun parseWeight(weightText: String?): Double? {
        val displayUnitValue = with(getDecimalFormat()) {
            weightText?.let { tryParseDouble(it) }
        }

        return displayUnitValue?.let {
            unitSystemResolver.getBaseWeight(it)
        }
    }

    /**
     * Each observeForever from init is removed here, along with the Realm listener. Without this,
     * the repository, resolver and notifier LiveData would keep holding observers that capture
     * this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        logger?.debug("onCleared()")
        loginEvent.removeObserver(userLoginObserver)
        mutableRiderSkill.removeObserver(mutableRiderSkillObserver)
        proModeRepositoryState.removeObserver(proModeRepositoryStateObserver)
        proModeSwitchChecked.removeObserver(mutableProModeSwitchCheckedObserver)
        userInfoRepository.userProfilePicture.removeObserver(photoChangedObserver)
        currentSystem.removeObserver(currentSystemObserver)
        userProfile.removeChangeListener(userProfileChangeListener)
    }

    /**
     * Skipped entirely when the Realm object is no longer valid, for example after it is deleted
     * or its Realm is closed. Each updater runs its own transaction and only when its value
     * changed.
     */
    override fun saveData() {
        if (userProfile.isValid()) {
            updateNickName()
            updateRiderNumber()
            updateBodyWeight()
            updateGearWeight()
            updateRiderSkill()
        }
    }

    /**
     * Writes nothing when the nickname or layout mode is null, or while the field isn't in NORMAL
     * mode; return leaves the whole function from the inline let. The trimmed text is compared, so
     * "Bob " against a stored "Bob" causes no write.
     */
    private fun updateNickName() {
        mutableNickname.value?.let { displayedNickName ->
            nicknameEditTextState.editTextLayoutMode.value?.let {
                if (it != AppEditTextLayout.EditTextLayoutMode.NORMAL) {
                    return
                }
                val nickName = displayedNickName.trim()
                if (userProfile.nickName != nickName) {
                    userProfileRepository.executeTransaction {
                        userProfile.nickName = nickName
                    }
                }
            }
        }
    }

    /**
     * Follows the same rules as updateNickName, applied to the rider number.
     */
    private fun updateRiderNumber() {
        mutableRiderNumber.value?.let { displayedRiderNumber ->
            riderNumberEditTextState.editTextLayoutMode.value?.let {
                if (it != AppEditTextLayout.EditTextLayoutMode.NORMAL) {
                    return
                }
                val riderNumber = displayedRiderNumber.trim()
                if (userProfile.riderNumber != riderNumber) {
                    userProfileRepository.executeTransaction {
                        userProfile.riderNumber = riderNumber
                    }
                }
            }
        }
    }

    /**
     * Null or non-NORMAL layout mode writes nothing. Null or blank text stores null. Unparseable
     * text writes nothing. Otherwise the parsed base weight is rounded to two decimals and stored
     * only if it differs.
     */
    private fun updateBodyWeight() {
        bodyWeightEditTextState.editTextLayoutMode.value?.let {
            if (it != AppEditTextLayout.EditTextLayoutMode.NORMAL) {
                return
            }
            val weight = mutableBodyWeight.value?.let {
                if (it.isBlank()) {
                    null
                } else {
                    // This return exits updateBodyWeight, so a bad entry keeps the previously
                    // stored weight.
                    val parsedWeight = parseWeight(it) ?: return
                    roundWeight(parsedWeight)
                }
            }
            if (userProfile.weightBodyKg != weight) {
                userProfileRepository.executeTransaction {
                    userProfile.weightBodyKg = weight
                }
            }
        }
    }

    /**
     * Any RiderSkill value other than the three listed leaves the buttons unchanged.
     */
    private fun displayRiderSkill() {
        when (mutableRiderSkill.value) {
            null -> updateRiderSkillRadioButtonCheckedStatus()
            RiderSkill.BEGINNER -> updateRiderSkillRadioButtonCheckedStatus(beginner = true)
            RiderSkill.ADVANCED -> updateRiderSkillRadioButtonCheckedStatus(advanced = true)
            RiderSkill.PRO -> updateRiderSkillRadioButtonCheckedStatus(pro = true)
            else -> {
            }
        }
    }

    /**
     * A null skill writes nothing. Otherwise the converted storage value is written when nothing
     * is stored yet or the stored value differs.
     */
    private fun updateRiderSkill() {
        mutableRiderSkill.value?.let {
            val storageSkill = RiderSkillTypeConverter.appToStorageRiderSkill(it)
            val currentStored = userProfile.riderSkill
            if (currentStored == null || currentStored != storageSkill) {
                userProfileRepository.executeTransaction {
                    userProfile.riderSkill = storageSkill
                }
            }
        }
    }


    /**
     * Has the same outcomes as updateBodyWeight, applied to the gear field and weightGearKg.
     */
    private fun updateGearWeight() {
        gearWeightEditTextState.editTextLayoutMode.value?.let {
            if (it != AppEditTextLayout.EditTextLayoutMode.NORMAL) {
                return
            }
            val weight = mutableGearWeight.value?.let {
                if (it.isBlank()) {
                    null
                } else {
                    val parsedWeight = parseWeight(it) ?: return
                    roundWeight(parsedWeight)
                }
            }
            if (userProfile.weightGearKg != weight) {
                userProfileRepository.executeTransaction {
                    userProfile.weightGearKg = weight
                }
            }
        }
    }

    /**
     * Observers are attached first, and user details are loaded only when the user is already
     * logged in. Then the profile is fetched, displayed and given its change listener.
     * updateDisplayedData runs before the listener is added, so the first display comes from this
     * direct call rather than from a change notification.
     */
    init {
        logger?.tag = this::class.java.simpleName
        logger?.debug("init")
        loginEvent.observeForever(userLoginObserver)
        if (loginManager.isLoggedIn()) {
            updateUserDetails()
        }
        mutableRiderSkill.observeForever(mutableRiderSkillObserver)
        proModeRepositoryState.observeForever(proModeRepositoryStateObserver)
        proModeSwitchChecked.observeForever(mutableProModeSwitchCheckedObserver)
        userInfoRepository.userProfilePicture.observeForever(photoChangedObserver)
        currentSystem.observeForever(currentSystemObserver)

        userProfile =
            userProfileRepository.getUserProfile()
        updateDisplayedData(userProfile)
        userProfile.addChangeListener(userProfileChangeListener)
    }
}
