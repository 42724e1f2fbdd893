package com.veldanix.bikeapp.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.veldanix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Just a simple activity for (optionally) adding some delay and then starting the [MainActivity]. */
class SplashScreenActivity : AppCompatActivity() {

    private var splashJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash_screen)


        // The delay is in milliseconds, read from an integer resource and widened to Long for
        // delay().
        val millisecondsDelay = resources.getInteger(R.integer.splashScreenMillisecondsDelay).toLong()

        // set the delay, view the splash screen, then go on to the app
        splashJob = GlobalScope.launch {
            delay(millisecondsDelay)
            // The delay runs off the main thread; starting the activity and the transition must
            // happen back on Main.
            withContext(Dispatchers.Main) {
                navigateToMainActivityAndFinish()
            }
        }
    }


    override fun onDestroy() {
        splashJob?.cancel()
        splashJob = null
        super.onDestroy()
    }


    private fun navigateToMainActivityAndFinish() {
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Finishing takes the splash off the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }

}
