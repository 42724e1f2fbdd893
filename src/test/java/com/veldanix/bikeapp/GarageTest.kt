package com.veldanix.bikeapp

import android.view.View
import android.widget.TextView
import com.veldanix.R
import org.junit.After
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

        rider.claimBike("250 MX")
        val page = rider.garagePage("250 MX").requireView()
        rider.click(page.findViewById(R.id.operatingConditionClickableZone))
        val hours = page.findViewById<TextView>(R.id.ocpHourmeterValue)
        rider.waitFor("operating hours from the CCU") { hours.text.matches(Regex("\\d+\\.\\d h")) }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.operatingConditionsGroup).visibility)
        assertEquals("tcp:127.0.0.12", rider.garageEntries().single { it.deviceId != null }.deviceId)
    }
}
