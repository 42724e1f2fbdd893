package com.veldanix.bikeapp

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.veldanix.R
import com.veldanix.bikeapp.ccu.virtual.VirtualCcuController
import com.veldanix.bikeapp.model.realm.EngineMap
import com.veldanix.bikeapp.repo.realm.CcuDeviceRepository
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.mob.services.base.params.VehicleStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import com.veldanix.bikeapp.dialogs.ErrorDialog

/**
 * Bike settings of a bike claimed on the app's virtual CCU: nickname, the CCU's error list, removing the
 * bike (its CCU is reset) and the app diagnostics screen.
 */
@RunWith(RobolectricTestRunner::class)
class BikeSettingsTest {

    private val rider = RiderApp()

    @Before
    fun claimABike() {
        rider.logIn()
        rider.addBike("250 MX")
        rider.claimBike("250 MX")
    }

    @After
    fun closeApp() = rider.close()

    @Test
    fun renamedBikeShowsItsNameInTheGarageAndAnEmptyNameShowsTheModelAgain() {
        openSettings("250 MX")
        setNickname("Rocket")
        back()
        rider.garagePage("Rocket")
        assertEquals("Rocket", rider.garageEntries().single().name)

        openSettings("Rocket")
        setNickname("  ")
        back()
        rider.garagePage("250 MX")
        assertEquals("", rider.garageEntries().single().name)
    }

    @Test
    fun errorListShowsTheCcusBikeErrorsAndReloads() {
        openSettings("250 MX")
        rider.click(rider.main.findViewById(R.id.motorcycleErrors))
        rider.waitFor("error list") { rider.currentDestination() == R.id.operatingConditionFragment }
        val list = rider.main.findViewById<RecyclerView>(R.id.bikeErrorRecyclerView)
        rider.waitFor("errors reported at the claim") { showsStoredErrors(list) }

        val before = ccuDevice().vehicleStatusTs!!
        rider.click(rider.main.findViewById(R.id.reloadVehicleStatusButton))
        rider.waitFor("reloaded status") { ccuDevice().vehicleStatusTs!!.after(before) }
        rider.waitFor("errors of the reloaded status") { showsStoredErrors(list) }
    }

    @Test
    fun removingTheConnectedBikeResetsItsCcuAndRemovesItWithItsMaps() {
        val deviceId = rider.garageEntries().single().deviceId!!
        val maps = rider.main.getKoin().get<EngineMapRepository>()
        maps.storeEngineMap(EngineMap(_id = "map-1", name = "Sand", deviceId = deviceId))
        assertEquals(1, maps.getAllEngineMapsByDeviceId(deviceId)!!.size)

        openSettings("250 MX")
        rider.click(rider.main.findViewById(R.id.removeBikeButton))
        rider.waitFor("confirmation dialog") { dialog() != null }
        rider.click(dialog()!!.requireView().findViewById(R.id.confirmationButton))
        rider.waitFor("garage without the bike") { rider.currentDestination() == R.id.garageFragment && rider.garageEntries().isEmpty() }

        assertEquals(0, maps.getAllEngineMapsByDeviceId(deviceId)!!.size)
        assertNull(rider.main.getKoin().get<CcuDeviceRepository>().getById(deviceId))
        // the CCU is back in its factory state: the bike can be added and claimed again (the CCU takes
        // connections again a second after its reset)
        Thread.sleep(1500)
        rider.addBike("250 MX")
        rider.claimBike("250 MX")
        assertEquals(deviceId, rider.garageEntries().single().deviceId)
    }

    @Test
    fun removingTheBikeWhileItsCcuIsOutOfReachReportsItAndKeepsTheBike() {
        rider.main.getKoin().get<VirtualCcuController>().shutdown()
        openSettings("250 MX")
        rider.click(rider.main.findViewById(R.id.removeBikeButton))
        rider.waitFor("confirmation dialog") { dialog() != null }
        rider.click(dialog()!!.requireView().findViewById(R.id.confirmationButton))
        rider.waitFor("error dialog") { ShadowDialog.getShownDialogs().any { it is ErrorDialog && it.isShowing } }
        rider.idle()
        assertEquals(R.id.bikeSettingsFragment, rider.currentDestination())
        assertEquals(1, rider.garageEntries().size)
        assertTrue(rider.main.findViewById<View>(R.id.removeBikeButton).isEnabled)
    }

    @Test
    fun appDiagnosticsShowsTheVirtualCcu() {
        openSettings("250 MX")
        val button = rider.main.findViewById<View>(R.id.appDiagnostics)
        assertEquals(View.VISIBLE, button.visibility)
        rider.click(button)
        rider.waitFor("app diagnostics") { rider.currentDestination() == R.id.appDiagnosticsFragment }
        val db = rider.main.findViewById<TextView>(R.id.virtualCcuDbContentValue)
        rider.waitFor("virtual CCU database") { db.text.isNotEmpty() }
        assertEquals(rider.main.getKoin().get<VirtualCcuController>().getVirtualCcuDbJson("tcp:127.0.0.12"), db.text.toString())
        assertTrue(rider.main.findViewById<TextView>(R.id.bikeModelLabel).text.endsWith("F8101U5"))
    }

    private fun openSettings(title: String) {
        rider.click(rider.garagePage(title).requireView().findViewById(R.id.settingsIconClickableArea))
        rider.waitFor("bike settings") { rider.currentDestination() == R.id.bikeSettingsFragment }
    }

    /** Types the nickname and confirms it with the keyboard's Enter key. */
    private fun setNickname(name: String) {
        val field = rider.main.findViewById<View>(R.id.nicknameEditText).findViewById<EditText>(R.id.editTextEditable)
        field.setText(name)
        rider.idle()
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        rider.idle()
    }

    private fun back() {
        rider.main.onBackPressedDispatcher.onBackPressed()
        rider.waitFor("garage") { rider.currentDestination() == R.id.garageFragment }
    }

    private fun dialog(): DialogFragment? = rider.navHost().childFragmentManager.fragments
        .filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }

    private fun ccuDevice() = rider.main.getKoin().get<CcuDeviceRepository>().getById(rider.garageEntries().single().deviceId!!)!!

    private fun storedErrors(): List<String> =
        Gson().fromJson(ccuDevice().vehicleStatusJson, VehicleStatus::class.java).bikeErrors().map { it.description }

    /** The list holds the errors of the CCU's last vehicle status (stored with the device); its rows on screen show the first of them. */
    private fun showsStoredErrors(list: RecyclerView): Boolean {
        val stored = storedErrors()
        val shown = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.errorDescriptionTextView).text.toString()
        }
        return list.adapter!!.itemCount == stored.size && shown == stored.take(shown.size) && (stored.isEmpty() || shown.isNotEmpty())
    }
}
