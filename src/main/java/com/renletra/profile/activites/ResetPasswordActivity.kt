/*
 * Shows the password reset navigation graph and picks its first screen from the profile currently
 * held by AuthenticationManager. onCreate reads that profile once. When the profile is present,
 * setStartDestination inflates the graph, chooses resetPasswordFragment or forgotPasswordFragment
 * based on passwordResetIsAvailable, and assigns the graph to the nav controller.
 */
package com.renletra.profile.activites

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import com.renletra.profile.R
import com.renletra.profile.databinding.ProfileActivityResetPasswordBinding
import com.renletra.profile.manager.AuthenticationManager
import com.renletra.profile.models.Profile

class ResetPasswordActivity: AppCompatActivity() {
    private lateinit var binding: ProfileActivityResetPasswordBinding

    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nh_reset_password) as NavHostFragment).navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // lock rotation
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT

        binding = ProfileActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null profile leaves no graph set.
        val profile: Profile? = AuthenticationManager.profile.value
        profile?.apply {
            setStartDestination(passwordResetIsAvailable)
        }
    }

    /**
     * Inside apply the receiver is the inflated NavGraph, so the setStartDestination call below is
     * the graph's own method, not a recursive call to this one.
     */
    private fun setStartDestination(resetPassword: Boolean){
        navController.run {
            navInflater.inflate(R.navigation.profile_reset_password_graph).apply {
                setStartDestination(
                        if (resetPassword) R.id.resetPasswordFragment
                        else R.id.forgotPasswordFragment
                )
                // The start destination has to be set before this assignment, because assigning
                // the graph displays its start fragment.
                graph = this
            }
        }
    }
}
