package com.veldanix.bikeapp

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.veldanix.R
import com.veldanix.bikeapp.LoggedInApp.click
import com.veldanix.bikeapp.LoggedInApp.currentScreen
import com.veldanix.bikeapp.LoggedInApp.findView
import com.veldanix.bikeapp.LoggedInApp.idle
import com.veldanix.bikeapp.LoggedInApp.rowWithText
import com.veldanix.bikeapp.LoggedInApp.tabNav
import com.veldanix.bikeapp.LoggedInApp.waitFor
import com.veldanix.bikeapp.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Suspension setups and the sag assistant of a bike in a signed-in rider's garage (the 250 MX, whose model has the
 * suspension plugin: resolver data suspension/setup/mx and suspension/sag/mx).
 */
@RunWith(RobolectricTestRunner::class)
class SuspensionTest {

    @After
    fun stopDi() {
        stopKoin()
    }

    @Test
    fun savesTwoSetupsWithRecommendationsListsThemAndDeletesOne() {
        val main = LoggedInApp.start().get()
        LoggedInApp.addBike(main, "250 MX")
        LoggedInApp.openSuspensionPlugin(main)

        click(findView(main, R.id.addNewSettingButton)!!)
        waitFor("setup screen") { tabNav(main).currentDestination?.id == R.id.suspensionSettingsFragment }
        type(main, R.id.suspensionSettingsNameEditText, "Sand day")
        // Advanced rider (the default), MX on medium ground: 70 kg lies between the weight points 60 and 80.
        type(main, R.id.riderWeightEditText, "70")
        waitFor("recommendations") { text(main, R.id.forkPressureValue) == "10.3 bar" }
        assertEquals("11 clicks", text(main, R.id.forkCompressionValue))   // 12 + 0 (skill) - 1 (weight) + 0 (MX) + 0 (medium)
        assertEquals("5 rings", text(main, R.id.forkHeightValue))
        assertEquals("1.38 turns", text(main, R.id.compressionHsValue))   // 1.5 - 0.125
        // Heavier rider: 90 kg lies between 80 and 100.
        type(main, R.id.riderWeightEditText, "90")
        waitFor("heavier rider") { text(main, R.id.forkPressureValue) == "10.8 bar" }  // 10.5 + 0.25
        assertEquals("13 clicks", text(main, R.id.forkCompressionValue))
        assertEquals("1.63 turns", text(main, R.id.compressionHsValue))
        // Sand: LSP +2, HSP +0.5, fork height 4 rings.
        click(findView<RadioButton>(main, R.id.sandRadio)!!)
        waitFor("sand") { text(main, R.id.forkCompressionValue) == "15 clicks" }
        assertEquals("4 rings", text(main, R.id.forkHeightValue))
        assertEquals("2.13 turns", text(main, R.id.compressionHsValue))
        save(main)
        waitFor("back on the list") { tabNav(main).currentDestination?.id == R.id.suspensionSettingsListFragment }

        click(findView(main, R.id.addNewSettingButton)!!)
        waitFor("setup screen") { tabNav(main).currentDestination?.id == R.id.suspensionSettingsFragment }
        type(main, R.id.suspensionSettingsNameEditText, "Forest")
        type(main, R.id.riderWeightEditText, "90")
        // Enduro, hard enduro: LSP 12 + 1 - 2 - 3 = 8, fork pressure 10.75 - 0.3 = 10.45 -> 10.5 (half up), 6 rings.
        click(findView<RadioButton>(main, R.id.radioEnduro)!!)
        click(findView<RadioButton>(main, R.id.hardEnduroRadio)!!)
        waitFor("enduro") { text(main, R.id.forkCompressionValue) == "8 clicks" }
        assertEquals("10.5 bar", text(main, R.id.forkPressureValue))
        assertEquals("6 rings", text(main, R.id.forkHeightValue))
        save(main)
        waitFor("back on the list") { tabNav(main).currentDestination?.id == R.id.suspensionSettingsListFragment }

        val list = findView<RecyclerView>(main, R.id.savedSettingsRecyclerView)!!
        waitFor("two setups listed") { list.adapter?.itemCount == 2 && rowWithText(list, "Forest") != null && rowWithText(list, "Sand day") != null }
        // The newest first.
        assertEquals("Forest", list.getChildAt(0).findViewById<TextView>(R.id.settingsNameLabel).text.toString())

        click(rowWithText(list, "Sand day")!!.findViewById(R.id.item_delete_layout))
        waitFor("one setup left") { list.adapter?.itemCount == 1 && rowWithText(list, "Forest") != null }
        assertNull(rowWithText(list, "Sand day"))

        // The setup that is kept opens with its choices and recommendations.
        click(rowWithText(list, "Forest")!!.findViewById(R.id.item_foreground_layout))
        waitFor("saved setup") { tabNav(main).currentDestination?.id == R.id.suspensionSettingsFragment && text(main, R.id.forkCompressionValue) == "8 clicks" }
        assertTrue(findView<RadioButton>(main, R.id.hardEnduroRadio)!!.isChecked)
        assertEquals("90", findView<View>(main, R.id.riderWeightEditText)!!.findViewById<EditText>(R.id.editTextEditable).text.toString())
    }

    @Test
    fun sagAssistantComputesSagFromTheMeasurementsInMetricAndImperial() {
        val main = LoggedInApp.start().get()
        LoggedInApp.addBike(main, "250 MX")
        LoggedInApp.openSuspensionPlugin(main)
        click(findView(main, R.id.sagAssistantButton)!!)
        waitFor("sag assistant") { tabNav(main).currentDestination?.id == R.id.sagAssistantFragment }

        // The model's defaults: 600 mm on the stand, 565 without and 495 with rider.
        waitFor("sag from the defaults") { text(main, R.id.staticSagTitle) == "Static sag: 35 mm" }
        assertEquals("Rider sag: 105 mm", text(main, R.id.riderSagTitle))
        assertEquals("Without rider (mm)", spinnerLabel(main, R.id.withoutRiderSpinnerLayout))

        pick(main, R.id.withoutRiderSpinnerLayout, "562")
        pick(main, R.id.withRiderSpinnerLayout, "498")
        waitFor("sag from the measurements") { text(main, R.id.staticSagTitle) == "Static sag: 38 mm" }
        assertEquals("Rider sag: 102 mm", text(main, R.id.riderSagTitle))
        // Static sag above the optimum (33..37), rider sag below it (103..107).
        assertEquals(main.getString(R.string.sag_adj_too_much), text(main, R.id.springRateValue))
        assertEquals(main.getString(R.string.sag_adj_too_little), text(main, R.id.shockPreloadValue))
        assertTrue(findView<View>(main, R.id.sagAdjustedButton)!!.isEnabled)

        // An empty measurement is not taken: the sag results go and the button is off.
        val without = sagViewModel(main).withoutRiderSagSpinnerState
        without.chosenItem.value = null
        findView<EditText>(main, R.id.personalNotesEditText)!!.setText("new fork seals")
        idle()
        waitFor("results hidden") { text(main, R.id.staticSagTitle) == main.getString(R.string.sag_static_sag) }
        assertFalse(findView<View>(main, R.id.sagAdjustedButton)!!.isEnabled)
        pick(main, R.id.withoutRiderSpinnerLayout, "562")
        waitFor("results back") { text(main, R.id.staticSagTitle) == "Static sag: 38 mm" }
        click(findView(main, R.id.sagAdjustedButton)!!)
        waitFor("back on the list") { tabNav(main).currentDestination?.id == R.id.suspensionSettingsListFragment }

        // Imperial: the same bike measured in inches (562 mm = 22.13 in).
        SettingsTabTest.chooseUnitSystem(main, imperial = true)
        LoggedInApp.openTab(main, R.id.navigation_graph_garage)
        click(findView(main, R.id.sagAssistantButton)!!)
        waitFor("sag assistant") { tabNav(main).currentDestination?.id == R.id.sagAssistantFragment }
        waitFor("saved sag in inches") { text(main, R.id.staticSagTitle) == "Static sag: 1.5 in" }
        assertEquals("Rider sag: 4.02 in", text(main, R.id.riderSagTitle))
        assertEquals("Without rider (in)", spinnerLabel(main, R.id.withoutRiderSpinnerLayout))
        pick(main, R.id.withoutRiderSpinnerLayout, "22.17")   // 563 mm
        waitFor("sag from inches") { text(main, R.id.staticSagTitle) == "Static sag: 1.46 in" }   // 37 mm
    }

    private fun sagViewModel(main: MainActivity): com.veldanix.bikeapp.viewmodel.SagAssistantViewModel {
        val screen = currentScreen(main)
        val field = screen.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
        return (field.get(screen) as Lazy<*>).value as com.veldanix.bikeapp.viewmodel.SagAssistantViewModel
    }

    private fun save(main: MainActivity) {
        val toolbar = findView<Toolbar>(main, R.id.toolbar)!!
        assertTrue(toolbar.menu.findItem(R.id.menu_suspension_settings_save).isEnabled)
        toolbar.menu.performIdentifierAction(R.id.menu_suspension_settings_save, 0)
        idle()
    }

    private fun type(main: MainActivity, layoutId: Int, value: String) {
        findView<View>(main, layoutId)!!.findViewById<EditText>(R.id.editTextEditable).setText(value)
        idle()
    }

    private fun text(main: MainActivity, id: Int): String = findView<TextView>(main, id)?.text?.toString() ?: ""

    private fun spinnerLabel(main: MainActivity, id: Int): String =
        findView<View>(main, id)!!.findViewById<TextView>(R.id.sagSpinnerLabel).text.toString()

    /** Opens a sag spinner, scrolls its wheel to the value and closes it, as a rider does. */
    private fun pick(main: MainActivity, spinnerId: Int, value: String) {
        val spinner = findView<View>(main, spinnerId)!!
        click(spinner.findViewById(R.id.item_foreground_layout))
        val wheel = spinner.findViewById<NumberPicker>(R.id.sagSpinnerList)
        val index = wheel.displayedValues.indexOf(value)
        assertTrue("$value not offered: ${wheel.displayedValues.toList()}", index >= 0)
        val old = wheel.value
        wheel.value = index
        shadowOf(wheel).onValueChangeListener.onValueChange(wheel, old, index)
        click(wheel)
    }
}
