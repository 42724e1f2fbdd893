package com.veldanix.bikeapp

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.veldanix.R
import com.veldanix.bikeapp.ccu.CcuServicesAndroid
import com.veldanix.bikeapp.repo.ResolverRepository
import com.veldanix.bikeapp.ui.fragment.dialog.AlreadyClaimedBikeFragment
import com.veldanix.kmrc.io.ksocket.KTransportProtocol
import com.veldanix.kmrc.request_response.Result
import com.veldanix.mob.ccu.CcuServiceEvent
import com.veldanix.mob.ccu.Claiming
import com.veldanix.mob.services.base.params.VehicleStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.koin.android.ext.android.getKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The garage tab: a logged-in rider with an empty garage adds bikes from the resolver's model list and
 * claims a bike's CCU (the app's own virtual CCU, over TCP as the test configuration sets it).
 */
@RunWith(RobolectricTestRunner::class)
class GarageTest {

    private val rider = RiderApp()

    @After
    fun closeApp() = rider.close()

    @Test
    fun addTwoBikesThenClaimOneShowsItConnectedWithOperatingHours() {
        rider.logIn()

        assertNotNull("empty garage offers adding a bike", rider.garagePager().findViewById<View>(R.id.addBikeText))

        rider.addBike("250 MX")
        rider.addBike("450 MX")
        rider.waitFor("two bike pages") { rider.garageEntries().size == 2 }
        rider.garagePage("250 MX")
        rider.garagePage("450 MX")
        // the selected bike's plugins: engine maps, suspension, track logs
        val plugins = rider.main.findViewById<ViewPager2>(R.id.pluginsCarouselPager)
        rider.waitFor("plugins of the selected bike") { plugins.adapter?.itemCount == 3 }

        rider.claimBike("250 MX")
        val page = rider.garagePage("250 MX").requireView()
        rider.click(page.findViewById(R.id.operatingConditionClickableZone))
        val hours = page.findViewById<TextView>(R.id.ocpHourmeterValue)
        rider.waitFor("operating hours from the CCU") { hours.text.matches(Regex("\\d+\\.\\d h")) }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.operatingConditionsGroup).visibility)
        assertEquals("tcp:127.0.0.12", rider.garageEntries().single { it.deviceId != null }.deviceId)
    }

    @Test
    fun claimingACcuThatHoldsAnotherRidersPasswordIsReported() {
        rider.logIn()
        rider.addBike("250 MX")
        anotherRiderClaims("tcp:127.0.0.12")

        val page = rider.garagePage("250 MX")
        rider.click(page.requireView().findViewById(R.id.connIndicatorClickableArea))
        rider.waitFor("already-claimed report") {
            rider.garageFragment().childFragmentManager.fragments.any { it is AlreadyClaimedBikeFragment && it.dialog?.isShowing == true }
        }
        assertFalse(rider.claimed("250 MX"))
        assertNull(rider.garageEntries().single().deviceId)
    }

    /** Another rider's app has claimed the CCU before: it holds that rider's password, not this rider's. */
    private fun anotherRiderClaims(ccu: String) {
        val model = runBlocking { rider.main.getKoin().get<ResolverRepository>().getBikeModelByArticleId("F8101U5") }.get().second
        var succeeded: Boolean? = null
        val claiming = CcuServicesAndroid.getClaiming(model, KTransportProtocol.TCP, "Az1anotherRider")
        claiming.addListener(object : Claiming.Listener {
            override fun onSuccess(protocol: KTransportProtocol, address: String, password: String, vin: String, status: VehicleStatus) { succeeded = true }
            override fun onError(result: Result) { succeeded = false }
            override fun onEvent(event: CcuServiceEvent) {}
        })
        claiming.claim(model, emptyList(), ccu)
        rider.waitFor("another rider's claim") { succeeded != null }
        assertTrue(succeeded!!)
    }
}
