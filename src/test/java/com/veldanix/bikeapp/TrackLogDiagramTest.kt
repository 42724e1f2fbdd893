package com.veldanix.bikeapp

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.CheckBox
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.github.mikephil.charting.charts.LineChart
import com.veldanix.R
import com.veldanix.bikeapp.login.impl.helper.DataBaseHelper
import com.veldanix.bikeapp.model.realm.GarageEntry
import com.veldanix.bikeapp.model.realm.UserProfile
import com.veldanix.bikeapp.repo.impl.TrackDescriptorRepository
import com.veldanix.bikeapp.repo.realm.GarageEntriesRepository
import com.veldanix.bikeapp.ui.activity.TrackLogDiagramActivity
import com.veldanix.mob.tracklog.BucketFiles
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The track-log diagram of a track stored on the phone: it opens with the track's engine speed, throttle,
 * water temperature and gear as chart lines (scaled to the bike model's logging ranges); unticking a channel
 * takes its line off the chart, and tapping the chart shows the values at that point in the legend.
 */
@RunWith(RobolectricTestRunner::class)
class TrackLogDiagramTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun stopDi() = stopKoin()

    @Test
    fun diagramShowsTheTracksChannelsAndTheirValuesAtATap() {
        val koin = app.getKoin()
        koin.get<DataBaseHelper>().storeUserProfileDataInAppLocalDbCiam(UserProfile().apply { customerId = "rider-9" })
        val bike = GarageEntry(name = "250 MX", articleId = "F8101U5", deviceId = "tcp:127.0.0.12")
        koin.get<GarageEntriesRepository>().insert("rider-9", bike)
        val start = 1700000000000L
        val trackRepo = koin.get<TrackDescriptorRepository>().getTrackRepo()!!
        trackRepo.onBucketReceived("rider-9", "tcp:127.0.0.12", 1, 1, BucketFiles.bucket(start, 2, 2))
        trackRepo.onBucketReceived("rider-9", "tcp:127.0.0.12", 2, 0, BucketFiles.bucket(start + 2000, 2, 2))

        val diagram = Robolectric.buildActivity(TrackLogDiagramActivity::class.java,
            TrackLogDiagramActivity.getIntent(app, bike._id, "rider-9-tcp:127.0.0.12-$start")).setup().get()
        val chart = diagram.findViewById<LineChart>(R.id.lineChart)
        waitFor("chart data") { chart.data != null }

        val lines = chart.data.dataSets.associate { it.label to (0 until it.entryCount).map { i -> it.getEntryForIndex(i).y } }
        assertEquals(setOf("GEAR", "WATER", "THROTTLE", "ENGINE_SPEED"), lines.keys)
        // one point per record (two buckets of two records); engine speed 4000 rpm at the first, within 0..14000 rpm
        assertEquals(4, lines.getValue("ENGINE_SPEED").size)
        assertEquals(4000f / 14000f, lines.getValue("ENGINE_SPEED")[0], 1e-4f)
        assertEquals(0.5f, lines.getValue("GEAR")[0], 1e-4f)

        diagram.findViewById<CheckBox>(R.id.waterCheckBox).performClick()
        idle()
        assertEquals(setOf("GEAR", "THROTTLE", "ENGINE_SPEED"), chart.data.dataSets.map { it.label }.toSet())

        tap(chart, chart.pixelX(0f), chart.height / 2f)
        val speed = diagram.findViewById<TextView>(R.id.engineSpeedLegend)
        waitFor("legend values") { speed.text.contains("4000") }
        assertTrue(diagram.findViewById<TextView>(R.id.gearLegend).text.toString(), diagram.findViewById<TextView>(R.id.gearLegend).text.contains("3"))
    }

    private fun tap(chart: LineChart, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }
}
