package com.veldanix.bikeapp

import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.veldanix.R
import com.veldanix.bikeapp.model.realm.EngineMap
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * Engine maps of a claimed bike (the "250 MX" on the app's virtual CCU): kept in a list, edited,
 * uploaded to the CCU's user-settings service and reset to the ECU's factory values.
 */
@RunWith(RobolectricTestRunner::class)
class EngineMapTest {

    private val rider = RiderApp()

    @Before
    fun claimedBike() {
        rider.logIn()
        rider.addBike("250 MX")
        rider.claimBike("250 MX")
    }

    @After
    fun closeApp() = rider.close()

    @Test
    fun createTwoMapsEditOneAndDeleteTheOther() {
        openEngineMaps()
        createMap("Sand dry")
        createMap("Clay wet") { click(R.id.radioClay); click(R.id.wetRadio) }
        rider.waitFor("two maps listed, newest first") { listedNames() == listOf("Clay wet", "Sand dry") }

        openMap("Sand dry")
        click(R.id.radioAdvanced)
        seek(R.id.engineBrakeSeekBar, 0)
        seek(R.id.tractionControlSeekBar, 4)
        save()
        val edited = storedMaps().single { it.name == "Sand dry" }
        assertEquals(2, edited.mappingMode)
        assertEquals(1, edited.engineBrakePos)
        assertEquals(5, edited.tractionControlPos)

        deleteMap("Clay wet")
        rider.waitFor("Clay wet gone") { listedNames() == listOf("Sand dry") }
        assertEquals(listOf("Sand dry"), storedMaps().map { it.name })
    }

    // ---- the rider's steps ----

    private fun openEngineMaps() {
        val title = rider.app.getString(R.string.garage_action_service_user_settings)
        rider.waitFor("engine maps plugin") { rider.main.window.decorView.findViewWithText<View>(title) != null }
        val plugin = rider.main.window.decorView.findViewWithText<View>(title)!!
        tap(generateSequence(plugin) { it.parent as? View }.first { it.id == R.id.pluginFrame })
        rider.waitFor("engine map list") { rider.main.findViewById<View>(R.id.addNewSettingButton) != null }
    }

    private fun createMap(name: String, choices: () -> Unit = {}) {
        click(R.id.addNewSettingButton)
        rider.waitFor("new engine map") { rider.main.findViewById<View>(R.id.mappingNameEditText) != null }
        rider.main.findViewById<AppEditTextLayout>(R.id.mappingNameEditText)
            .findViewById<EditText>(R.id.editTextEditable).setText(name)
        choices()
        save()
    }

    private fun openMap(name: String) {
        tap(row(name).findViewById(R.id.item_foreground_layout))
        rider.waitFor("engine map $name") { rider.main.findViewById<View>(R.id.mappingNameEditText) != null }
    }

    private fun deleteMap(name: String) = tap(row(name).findViewById(R.id.item_delete_layout))

    private fun save() {
        Thread.sleep(550)
        idleFor(600)
        val toolbar = rider.main.findViewById<Toolbar>(R.id.toolbar)
        assertTrue("save not enabled", toolbar.menu.findItem(R.id.menu_user_settings_save).isEnabled)
        toolbar.menu.performIdentifierAction(R.id.menu_user_settings_save, 0)
        rider.waitFor("list after saving") { rider.main.findViewById<View>(R.id.addNewSettingButton) != null }
    }

    private fun seek(id: Int, progress: Int) {
        rider.main.findViewById<SeekBar>(id).progress = progress
        rider.idle()
    }

    private fun click(id: Int) {
        idleFor(600)
        tap(rider.main.findViewById(id))
    }

    /** The app drops a click that comes within 500 ms (wall clock) of the one before. */
    private fun tap(view: View?) {
        Thread.sleep(550)
        idleFor(600)
        assertTrue("no view to tap on ${rider.screen()}", view != null)
        rider.click(view)
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun list(): RecyclerView = rider.main.findViewById(R.id.savedSettingsRecyclerView)

    private fun listedNames(): List<String> {
        rider.idle()
        val list = list()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.settingsNameLabel).text.toString() }
    }

    private fun row(name: String): View {
        rider.waitFor("row $name") { listedNames().contains(name) }
        val list = list()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.settingsNameLabel).text.toString() == name }
    }

    private fun storedMaps(): List<EngineMap> = rider.main.getKoin().get<EngineMapRepository>()
        .getAllEngineMapsByDeviceId(rider.garageEntries().single().deviceId!!)!!.toList()
}
