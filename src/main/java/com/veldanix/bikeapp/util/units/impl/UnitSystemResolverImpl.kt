/*
 * Converts lengths and weights between base units (millimeters and kilograms) and the user's
 * chosen unit system, and publishes that system as LiveData. Each login notification reloads the
 * user profile, publishes its unit system and registers a Realm listener that republishes it on
 * every profile change. A logout removes the profile's change listeners. Conversions and unit
 * getters ignore the cached currentSystem and read the profile from the repository on every call.
 */
package com.veldanix.bikeapp.util.units.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.veldanix.bikeapp.login.LoginEventNotifier
import com.veldanix.bikeapp.model.impl.UnitSystem
import com.veldanix.bikeapp.model.realm.UserProfile
import com.veldanix.bikeapp.platform.persistence.impl.UnitSystemTypeConverter
import com.veldanix.bikeapp.repo.realm.UserProfileRepository
import com.veldanix.bikeapp.util.units.Measure
import com.veldanix.bikeapp.util.units.MeasureUnit
import com.veldanix.bikeapp.util.units.UnitSystemResolver
import io.realm.RealmChangeListener

class UnitSystemResolverImpl(
        private val lengthConverter: LengthConverter,
        private val weightConverter: WeightConverter,
        private val userProfileRepository: UserProfileRepository,
        private val loginEventNotifier: LoginEventNotifier
) : UnitSystemResolver {

    /**
     * postValue lets updates come from any thread, and observers receive the latest value on the
     * main thread.
     */
    private val mutableCurrentSystemLive = MutableLiveData<UnitSystem>()
    override val currentSystemLive: LiveData<UnitSystem>
        get() = mutableCurrentSystemLive

    private lateinit var user: UserProfile
    /**
     * Only written by handleUserProfileChange, and no getter here reads it.
     */
    private var currentSystem: UnitSystem = UnitSystem.METRIC
    private var observedLogoutLive: LiveData<Void>? = null

    init {
        // Registered forever and never removed, so it lives as long as this instance. Each login
        // adds one more change listener to the profile.
        loginEventNotifier.loginNotificationLive.observeForever {
            // The logout observer reads user when it runs, so it clears listeners on the most
            // recently loaded profile.
            user = userProfileRepository.getUserProfile()
            // Publishing here gives observers the system at once instead of after the first
            // profile change.
            handleUserProfileChange(user)
            user.addChangeListener(RealmChangeListener<UserProfile> { handleUserProfileChange(it) })
            // Each logout replaces logoutNotificationLive, so one observer is added per instance.
            // removeAllChangeListeners clears every listener on the profile, not only this one.
            if (observedLogoutLive !== loginEventNotifier.logoutNotificationLive) {
                observedLogoutLive = loginEventNotifier.logoutNotificationLive
                loginEventNotifier.logoutNotificationLive.observeForever { user.removeAllChangeListeners() }
            }
        }
    }

    private fun handleUserProfileChange(userProfile: UserProfile) {
        currentSystem =
                UnitSystemTypeConverter.storedToAppUnitSystem(userProfile.unitSystem)
        mutableCurrentSystemLive.postValue(currentSystem)
    }

    override fun getBaseLength(value: Double): Double {
        // In imperial, 2.0 inches becomes 50.8 mm. In metric the value is already in millimeters
        // and passes through.
        return when (getCurrentSystem()) {
            UnitSystem.IMPERIAL -> lengthConverter.convertTo(Measure(value, LengthUnit.INCH), LengthUnit.MILLIMETER).value
            UnitSystem.METRIC -> value
        }
    }

    override fun getBaseWeight(value: Double): Double {
        return when (getCurrentSystem()) {
            // Pounds are converted to kilograms through WeightConverter, and metric values are
            // already in the base unit.
            UnitSystem.IMPERIAL -> weightConverter.convertTo(Measure(value, WeightUnit.POUND), WeightUnit.KILOGRAM).value
            UnitSystem.METRIC -> value
        }
    }

    override fun getCurrentSystemLength(value: Double): Double {
        return when (getCurrentSystem()) {
            // In imperial, 25.4 mm becomes 1.0 inch. In metric millimeters are returned unchanged.
            UnitSystem.IMPERIAL -> lengthConverter.convertTo(Measure(value, LengthUnit.MILLIMETER), LengthUnit.INCH).value
            UnitSystem.METRIC -> value
        }
    }

    override fun getCurrentSystemWeight(value: Double): Double {
        return when (getCurrentSystem()) {
            UnitSystem.IMPERIAL -> weightConverter.convertTo(Measure(value, WeightUnit.KILOGRAM), WeightUnit.POUND).value
            UnitSystem.METRIC -> value
        }
    }

    override val currentSystemWeightUnit: MeasureUnit
        get() {
            // Follows the stored profile on every access, so labels match the values that the
            // conversion methods return.
            return when (getCurrentSystem()) {
                UnitSystem.IMPERIAL -> WeightUnit.POUND
                UnitSystem.METRIC -> WeightUnit.KILOGRAM
            }
        }

    override val currentSystemLengthUnit: MeasureUnit
        get() {
            return when (getCurrentSystem()) {
                UnitSystem.IMPERIAL -> LengthUnit.INCH
                UnitSystem.METRIC -> LengthUnit.MILLIMETER
            }
        }

    /**
     * Reading the repository directly makes results independent of whether a login event has set
     * user yet.
     */
    private fun getCurrentSystem(): UnitSystem = UnitSystemTypeConverter.storedToAppUnitSystem(userProfileRepository.getUserProfile().unitSystem)
}
