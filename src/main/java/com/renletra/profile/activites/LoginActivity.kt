/*
 * Hosts the login navigation graph and moves through it in response to the integer state codes
 * that ProfileViewModel publishes on its state LiveData. onCreate first copies two intent extras
 * into the view model, so that the handlers can read them. It then observes state and finally
 * calls AuthenticationManager.showOneTrust with the same model. Most codes map to a fragment
 * destination, but code 23 launches another activity by class name and closes this one.
 */
package com.renletra.profile.activites

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.renletra.profile.R
import com.renletra.profile.databinding.ProfileActivityLoginBinding
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.viewmodels.ProfileViewModel

class LoginActivity: AppCompatActivity() {

    private lateinit var binding: ProfileActivityLoginBinding
    private val model: ProfileViewModel by viewModels()

    /**
     * Resolved lazily because the NavHostFragment only exists once setContentView has inflated the
     * layout; an earlier lookup would give null and the cast would throw.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.login_nav_host) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // lock rotation
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

        binding = ProfileActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Defaults to true when the extra is absent, so codes 20 and 30 lead to
        // profileOneTrustFinishFragment unless the caller explicitly passes false.
        model.showOneTrust = intent.getBooleanExtra("showOnetrust", true)
        // Expected to be a fully qualified class name, which code 23 resolves with Class.forName;
        // it is null when the extra is missing.
        model.activityToStartAfterFinish = intent.getStringExtra("activityToFinishAfterDone")

        // navigation state codes emitted by the view model
        model.state.observe(this, Observer {
            // Codes 1, 2 and 6 share one destination, and any code not listed here is ignored.
            when (it) {
                1,
                2,
                6 -> navController.navigate(R.id.profileInterruptionFragment)
                21 -> navController.navigate(R.id.registerFragment)
                22 -> navController.navigate(R.id.forgotPasswordFragment)
                3 -> navController.navigate(R.id.consentFragment)
                4 -> navController.navigate(R.id.additionalDataFragment)
                5 -> navController.navigate(R.id.profileLinkAccountFragment)
                23 -> {
                    // When the name is null, nothing is launched but the activity still finishes.
                    // The new-task flag is needed because the launch goes through the application
                    // context rather than an activity.
                    model.activityToStartAfterFinish?.apply {
                        this.let {
                            val intent = Intent(applicationContext, Class.forName(it))
                            intent.setFlags(FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("OnboardingSuccessFul", true)
                            applicationContext.startActivity(intent)
                        }
                    }

                    finish()
                }
                24 -> navController.navigate(R.id.finishFragment)
                // Example: with showOnetrust passed as false, state 30 navigates to
                // finishFragment, exactly as code 24 does.
                20,
                30 -> {
                    if (model.showOneTrust){
                        navController.navigate(R.id.profileOneTrustFinishFragment)
                    } else {
                        navController.navigate(R.id.finishFragment)
                    }
                }
                else -> {
                }
            }
        })

        AuthenticationManager.showOneTrust(model)
    }
}
