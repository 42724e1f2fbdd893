package com.veldanix.bikeapp

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.veldanix.R
import com.veldanix.bikeapp.ccu.CcuServicesAndroid
import com.veldanix.bikeapp.ccu.virtual.VirtualCcuController
import com.veldanix.bikeapp.dialogs.ErrorDialog
import com.veldanix.bikeapp.login.LoginManager
import com.veldanix.bikeapp.model.realm.EngineMap
import com.veldanix.bikeapp.repo.realm.EngineMapRepository
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout
import com.veldanix.kmrc.io.ksocket.KTransportProtocol
import com.veldanix.kmrc.request_response.Result
import com.veldanix.kmrc.shell.Kshell
import com.veldanix.kmrc.shell.LiveShell
import com.veldanix.mob.ccu.CcuServiceEvent
import com.veldanix.mob.ccu.ChangePassword
import com.veldanix.mob.kshrc.KshRcImpl
import com.veldanix.mob.kshrc.shell.KshRcKshell
import com.veldanix.mob.resolver.Resolver
import com.veldanix.mob.resolver.exceptions.ResolverException
import com.veldanix.mob.services.ust.UstClient
import com.veldanix.mob.services.ust.params.UstParams
import com.veldanix.mob.services.ust.shell.AppUst
import com.veldanix.mob.services.ust.shell.UstKshell
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Engine maps of a claimed bike (the "250 MX" on the app's virtual CCU): kept in a list, edited,
 * uploaded to the CCU's user-settings service and reset to the ECU's factory values.
 */
@RunWith(RobolectricTestRunner::class)
class EngineMapTest {

    private val rider = RiderApp()

    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun claimedBike() {
        System.setProperty("user.home", tmp.newFolder("home").path)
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

    @Test
    fun aMapSavedRightAfterTappingItsNotesReturnsToTheList() {
        openEngineMaps()
        createMap("Sand notes") { rider.main.findViewById<View>(R.id.personalNotesEditText).requestFocus() }
        idleFor(1000)
        rider.waitFor("the map listed") { listedNames() == listOf("Sand notes") }
    }

    @Test
    fun uploadShowsProgressThenSuccessAndTheCcuHoldsTheMapsValues() {
        openEngineMaps()
        createMap("Stone wet") {
            click(R.id.radioStone); click(R.id.wetRadio); click(R.id.radioAdvanced)
            seek(R.id.engineBrakeSeekBar, 0)
            seek(R.id.tractionControlSeekBar, 4)
        }
        openMap("Stone wet")
        val shown = destinationsShown()
        click(R.id.uploadButton)
        rider.waitFor("upload success dialog") { rider.currentDestination() == R.id.uploadedMappingSuccessDialog }
        assertEquals("progress shown first", R.id.indeterminateProgressDialog, shown.first())
        assertTrue("progress closed", R.id.engineSettingsFragment in shown)

        // stone and wet give the STRONG profile; sliders 0 and 4 are levels ONE and FIVE, the others stay THREE
        onCcu { ust ->
            val expected = json(ust.send("map -a F8101U5 -p STRONG -b ONE -t FIVE -i THREE -l THREE", "Resulting UST Params:"), "Resulting UST Params:")
            assertUstValues(expected, json(ust.send("get -g All", "received values of 'All':", "}\n}"), "received values of 'All':"))
        }

        tapInDialog(R.id.gotItButton)
        rider.main.onBackPressedDispatcher.onBackPressed()
        rider.waitFor("engine map list") { rider.main.findViewById<View>(R.id.addNewSettingButton) != null }
        rider.waitFor("Stone wet marked as last uploaded") {
            row("Stone wet").findViewById<TextView>(R.id.settingsLastUploadLabel).text == rider.app.getString(R.string.ust_list_last_uploaded_label)
        }
    }

    @Test
    fun theLastUploadedMapLeadsTheListUntilAnEcuReset() {
        openEngineMaps()
        createMap("Sand dry")
        openMap("Sand dry")
        click(R.id.uploadButton)
        rider.waitFor("upload success dialog") { rider.currentDestination() == R.id.uploadedMappingSuccessDialog }
        tapInDialog(R.id.gotItButton)
        rider.main.onBackPressedDispatcher.onBackPressed()
        createMap("Clay wet") { click(R.id.radioClay) }
        rider.waitFor("uploaded map on top, marked") { listedNames() == listOf("Sand dry", "Clay wet") && markedNames() == listOf("Sand dry") }

        click(R.id.factoryResetButton)
        rider.waitFor("reset success dialog") { rider.currentDestination() == R.id.resetEcuSuccessDialog }
        tapInDialog(R.id.gotItButton)
        rider.waitFor("newest first, none marked") { listedNames() == listOf("Clay wet", "Sand dry") && markedNames().isEmpty() }
    }

    @Test
    fun ecuResetRestoresTheFactoryValuesOnTheCcu() {
        onCcu { it.send("set -s LcParams", "set request succeded:") }
        openEngineMaps()
        val shown = destinationsShown()
        click(R.id.factoryResetButton)
        rider.waitFor("reset success dialog") { rider.currentDestination() == R.id.resetEcuSuccessDialog }
        tapInDialog(R.id.gotItButton)
        rider.waitFor("engine map list") { rider.currentDestination() == R.id.engineSettingsListFragment }
        idleFor(1000)
        assertEquals(R.id.engineSettingsListFragment, rider.currentDestination())
        assertEquals("reset success shown once", 1, shown.count { it == R.id.resetEcuSuccessDialog })

        val factory = JsonParser.parseString(UstParams().apply { factorySettings() }.toString()).asJsonObject
        onCcu { assertUstValues(factory, json(it.send("get -g All", "received values of 'All':", "}\n}"), "received values of 'All':")) }
    }

    @Test
    fun uploadWithTheCcuStoppedIsReportedAsAnError() {
        openEngineMaps()
        createMap("Sand dry")
        openMap("Sand dry")
        rider.main.getKoin().get<VirtualCcuController>().shutdown()
        click(R.id.uploadButton)
        rider.waitFor("error dialog") { errorDialogs().isNotEmpty() }
        idleFor(1000)
        val error = errorDialogs().single()
        assertEquals(rider.app.getString(R.string.upload_error_title), error.findViewById<TextView>(R.id.titleText).text.toString())
        assertTrue(error.findViewById<TextView>(R.id.errorMessage).text.isNotEmpty())
        rider.waitFor("progress closed") { rider.currentDestination() == R.id.engineSettingsFragment }
        assertTrue("no success after a failed upload", storedMaps().single().uploadedTs == null)
    }

    @Test
    fun ecuResetRefusedByTheCcuShowsTheUploadErrorOverTheMapList() {
        openEngineMaps()
        ccuPasswordChangedElsewhere("Az1someoneElse")
        click(R.id.factoryResetButton)
        rider.waitFor("error dialog") { errorDialogs().isNotEmpty() }
        idleFor(1000)
        assertEquals(R.id.engineSettingsListFragment, rider.currentDestination())
        // the refusal reaches the list as up to three posts from the CCU thread, each may show a dialog
        val titles = errorDialogs().map { it.findViewById<TextView>(R.id.titleText).text.toString() }
        assertEquals(setOf(rider.app.getString(R.string.upload_error_title)), titles.toSet())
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
        Thread.sleep(550) // the app drops a tap within 500 ms (wall clock) of the one before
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

    private fun tap(view: View?) {
        idleFor(600)
        assertTrue("no view to tap on ${rider.screen()}", view != null)
        rider.click(view)
    }

    private fun errorDialogs(): List<ErrorDialog> = ShadowDialog.getShownDialogs().filterIsInstance<ErrorDialog>().filter { it.isShowing }

    private fun tapInDialog(id: Int) {
        val dialog = rider.navHost().childFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().last()
        tap(dialog.requireView().findViewById(id))
    }

    /** The destinations the app goes to from now on. */
    private fun destinationsShown(): List<Int> {
        val shown = mutableListOf<Int>()
        rider.navHost().navController.addOnDestinationChangedListener { _, destination, _ -> shown.add(destination.id) }
        shown.clear()
        return shown
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun list(): RecyclerView = rider.main.findViewById(R.id.savedSettingsRecyclerView)

    private fun listedNames(): List<String> {
        rider.idle()
        val list = list()
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.settingsNameLabel).text.toString() }
    }

    private fun markedNames(): List<String> {
        val list = list()
        val marked = rider.app.getString(R.string.ust_list_last_uploaded_label)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<TextView>(R.id.settingsLastUploadLabel).text == marked }
            .map { it.findViewById<TextView>(R.id.settingsNameLabel).text.toString() }
    }

    private fun row(name: String): View {
        rider.waitFor("row $name") { listedNames().contains(name) }
        val list = list()
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.settingsNameLabel).text.toString() == name }
    }

    /** The CCU's application password is changed with the change-password flow, so the rider's app no longer gets in. */
    private fun ccuPasswordChangedElsewhere(newPassword: String) {
        var changed: Boolean? = null
        val change = CcuServicesAndroid.getChangePassword(KTransportProtocol.TCP)
        change.addListener(object : ChangePassword.Listener {
            override fun onSuccess(ccuId: String) { changed = true }
            override fun onError(result: Result) { changed = false }
            override fun onEvent(event: CcuServiceEvent) {}
        })
        change.change(ccuPassword(), newPassword, "250", "tcp:127.0.0.12")
        rider.waitFor("password change") { changed != null }
        assertTrue(changed!!)
    }

    private fun ccuPassword() = rider.main.getKoin().get<LoginManager>().getLoggedInUser().ccuPassword

    /** The user-settings service's shell, as UstKshell.main builds it. */
    private fun ustShell(): LiveShell {
        val kshell = Kshell(arrayOf())
        val kshRc = KshRcImpl(File(File(System.getProperty("user.home")), ".ustKshell"))
        KshRcKshell(kshRc, kshell.binDir, kshell)
        UstKshell(UstClient(AppUst(kshell)), kshRc, kshell.rootNode, kshell)
        kshell.setPromptPrefix("UST ")
        try {
            Resolver.getInstance().initialize(File(System.getProperty("user.home")))
        } catch (e: ResolverException) {
            // the app initialised it already
        }
        return LiveShell(kshell).also { it.send("ust", "/ust -> ") }
    }

    /** Runs [session] in the ust shell logged in to the claimed bike's CCU as the rider; disconnects after it, as the CCU serves one client at a time. */
    private fun onCcu(session: (LiveShell) -> Unit) = ustShell().use { ust ->
        ust.send("connect tcp:127.0.0.12", "services online")
        ust.send("login -p " + ccuPassword(), "login success")
        session(ust)
        ust.send("disconnect", "services offline")
    }

    /** Each value of [expected] (groups of UST parameters) is the CCU's. */
    private fun assertUstValues(expected: JsonObject, onCcu: JsonObject) {
        for (group in expected.keySet()) for ((key, value) in expected.getAsJsonObject(group).entrySet()) {
            assertEquals("$group.$key", value, ustGroup(onCcu, group)?.asJsonObject?.get(key))
        }
    }

    /** The JSON object printed after [marker]. */
    private fun json(out: String, marker: String): JsonObject {
        val start = out.indexOf('{', out.indexOf(marker))
        var depth = 0
        var end = start
        while (true) {
            when (out[end]) { '{' -> depth++; '}' -> depth-- }
            end++
            if (depth == 0) break
        }
        return JsonParser.parseString(out.substring(start, end)).asJsonObject
    }

    private fun ustGroup(o: JsonObject, group: String): JsonElement? =
        o.get(group) ?: o.entrySet().map { it.value }.filter { it.isJsonObject }.firstNotNullOfOrNull { ustGroup(it.asJsonObject, group) }

    private fun storedMaps(): List<EngineMap> = rider.main.getKoin().get<EngineMapRepository>()
        .getAllEngineMapsByDeviceId(rider.garageEntries().single().deviceId!!)!!.toList()
}
