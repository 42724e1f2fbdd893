package com.veldanix.bikeapp

import android.app.Dialog
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.veldanix.R
import com.veldanix.bikeapp.ccu.virtual.VirtualCcuController
import com.veldanix.bikeapp.dialogs.CircularDeterminateProgressIndicator
import com.veldanix.bikeapp.dialogs.ErrorDialog
import com.veldanix.bikeapp.ui.activity.TrackLogDiagramActivity
import com.veldanix.bikeapp.viewmodel.GaragePluginActions
import com.veldanix.mob.tracklog.BucketFiles
import com.veldanix.mob.utils.MobsdkConfig
import java.io.File
import java.text.DateFormat
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Track logs of a claimed bike (the app's virtual CCU tcp:127.0.0.12 holding bucket files): the garage's
 * "Track logs" plugin downloads the CCU's buckets with a progress dialog and lists them as tracks; a track's
 * details show when it was ridden and keep a note; the diagram opens from the details with the track's values;
 * a download from a CCU that is not running is reported.
 */
@RunWith(RobolectricTestRunner::class)
class TrackLogsTest {

    private val rider = RiderApp()
    private val start = 1700000000000L
    /** Two buckets of one ride, and one of a ride an hour later: two tracks. */
    private val buckets = arrayOf(BucketFiles.bucket(start, 2, 2), BucketFiles.bucket(start + 2000, 2, 2),
        BucketFiles.bucket(start + 3_600_000, 2, 2))

    /** Progress shown by each progress dialog when it closed. */
    private val progressAtClose = mutableListOf<Int>()

    /**
     * A fresh process: screens that earlier tests in this JVM left open still observe the garage's app-wide plugin
     * events (the first observer takes an event), so their observers go.
     */
    @Before
    fun freshProcess() {
        GaragePluginActions.run { listOf(pluginEngineSettingsSelected, pluginSuspensionSelected, pluginLoggingSelected, moveToSelectedPlugin) }
            .forEach(::dropObservers)
    }

    @After
    fun closeApp() = rider.close()

    @Test
    fun downloadShowsProgressAndListsTheTracksOnce() {
        val list = openTrackLogs()
        rider.click(rider.main.findViewById(R.id.startLoggingButton))
        rider.waitFor("two tracks listed") { list.adapter!!.itemCount == 2 && progressAtClose.size == 1 }
        assertEquals(100, progressAtClose[0])
        assertEquals(listOf(rideTime(start + 3_600_000), rideTime(start)), rows(list))

        // the same buckets again on the CCU: downloaded again, stored once
        writeBuckets()
        rider.click(rider.main.findViewById(R.id.startLoggingButton))
        rider.waitFor("second download") { progressAtClose.size == 2 }
        rider.idle()
        assertEquals(listOf(rideTime(start + 3_600_000), rideTime(start)), rows(list))
        assertEquals(emptyList<Dialog>(), errorDialogs())
    }

    @Test
    fun detailsKeepANoteAndOpenTheDiagram() {
        val list = openTrackLogs()
        rider.click(rider.main.findViewById(R.id.startLoggingButton))
        rider.waitFor("two tracks listed") { list.adapter!!.itemCount == 2 && progressAtClose.size == 1 }

        openTrack(list, 1)
        assertEquals(rideTime(start), rider.main.findViewById<TextView>(R.id.rideFromTextField).text.toString())
        // no engine map was uploaded to the bike before the ride
        assertEquals(rider.app.getString(R.string.ust_map_info_unavailable), rider.main.findViewById<TextView>(R.id.extraInfoField).text.toString())
        val note = rider.main.findViewById<EditText>(R.id.personalNotesEditText)
        note.requestFocus()
        note.setText("Soft ground after the rain")
        rider.main.onBackPressed()
        rider.waitFor("track list again") { rider.main.findViewById<View>(R.id.savedSettingsRecyclerView) != null }

        openTrack(rider.main.findViewById(R.id.savedSettingsRecyclerView), 1)
        assertEquals("Soft ground after the rain", rider.main.findViewById<EditText>(R.id.personalNotesEditText).text.toString())

        val showDiagram = ArrayList<View>()
        rider.main.window.decorView.findViewsWithText(showDiagram, "Show diagram", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        rider.click(showDiagram.single())
        val intent = shadowOf(rider.main).nextStartedActivity
        assertEquals(TrackLogDiagramActivity::class.java.name, intent.component!!.className)
        val diagram = Robolectric.buildActivity(TrackLogDiagramActivity::class.java, intent).setup().get()
        val chart = diagram.findViewById<LineChart>(R.id.lineChart)
        rider.waitFor("diagram data") { chart.data != null }
        val engineSpeed = chart.data.dataSets.single { it.label == "ENGINE_SPEED" }
        // the older ride: two buckets of two records, 4000 rpm at its start (of 0..14000 rpm)
        assertEquals(4, engineSpeed.entryCount)
        assertEquals(4000f / 14000f, engineSpeed.getEntryForIndex(0).y, 1e-4f)
    }

    @Test
    fun downloadFromAStoppedCcuIsReported() {
        openTrackLogs()
        rider.main.getKoin().get<VirtualCcuController>().shutdown()
        rider.click(rider.main.findViewById(R.id.startLoggingButton))
        rider.waitFor("error report") { errorDialogs().isNotEmpty() }
        rider.idle()
        val report = errorDialogs().single()
        assertEquals(rider.app.getString(R.string.download_error_title), report.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals(R.id.trackLogsListFragment, rider.currentDestination())
    }

    /** Logs in, adds and claims the 250 MX, puts the buckets on its CCU and opens its track logs from the garage. */
    private fun openTrackLogs(): RecyclerView {
        rider.logIn()
        rider.addBike("250 MX")
        rider.claimBike("250 MX")
        writeBuckets()
        rider.main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is CircularDeterminateProgressIndicator) progressAtClose.add(f.requireView().findViewById<ProgressBar>(R.id.progressBar).progress)
            }
        }, true)
        val carousel = rider.main.findViewById<ViewPager2>(R.id.pluginsCarouselPager)
        // swipes the plugin carousel until the card shows; a tap brings it to the front, the next one opens it
        rider.waitFor("track logs") {
            val card = carousel.findViewWithText<View>(rider.app.getString(R.string.garage_action_service_logging))
            if (card == null) swipeLeft(carousel) else rider.click(card.cardOf())
            rider.currentDestination() == R.id.trackLogsListFragment
        }
        return rider.main.findViewById(R.id.savedSettingsRecyclerView)
    }

    private fun openTrack(list: RecyclerView, row: Int) {
        rider.waitFor("rows") { list.findViewHolderForAdapterPosition(row) != null }
        rider.click(list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.item_foreground_layout))
        rider.waitFor("track details") { rider.currentDestination() == R.id.trackLogDetailsFragment }
    }

    private fun writeBuckets() {
        val ccus = File(rider.app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), MobsdkConfig.get("mobsdk.PersistenceDirPrefix"))
        BucketFiles.write(File(ccus, "tcp-127.0.0.12/ccuBuckets"), *buckets)
    }

    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
        list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.settingsNameLabel).text.toString()
    }

    private fun rideTime(ms: Long) =
        "${DateFormat.getDateInstance(DateFormat.MEDIUM).format(ms)} - ${DateFormat.getTimeInstance(DateFormat.SHORT).format(ms)}"

    private fun errorDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it is ErrorDialog && it.isShowing }

    private fun swipeLeft(pager: ViewPager2) {
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        rider.idle()
    }

    private fun View.cardOf(): View {
        var v: View = this
        while (v.id != R.id.pluginFrame) v = v.parent as View
        return v
    }
}
