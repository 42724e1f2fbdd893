package com.renletra.profile

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.renletra.profile.activites.LoginActivity
import com.renletra.profile.manager.AuthenticationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sign-in wizard (LoginActivity) against the sign-in stand-in: register an account, log out, log in with
 * e-mail and password. The manifest's application class belongs to the rider app; the profile module is
 * started here the way that application starts it (AuthenticationManager.initialize).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun startProfileModule() {
        AuthenticationManager.initialize(app)
        idle()
    }

    @Test
    fun registerThenLogInWithEmailAndPassword() {
        val register = launchLogin()
        click(register, R.id.login_register)
        waitFor("register screen") { currentDestination(register) == R.id.registerFragment }
        val consents = register.findViewById<ViewGroup>(R.id.ll_register_consent)
        waitFor("consents from the schema") { consents.childCount > 0 }

        type(register, R.id.register_name, "Anna")
        type(register, R.id.register_lastname, "Berger")
        type(register, R.id.register_mail, "anna@example.com")
        type(register, R.id.register_pwd, "Secret123")
        type(register, R.id.register_pwd2, "Secret123")
        click(register, R.id.register_button)
        idle()
        assertEquals("required consent not given yet", 0, AuthenticationManager.profile.value?.uid?.length ?: 0)

        for (i in 0 until consents.childCount) consents.getChildAt(i).findViewById<CheckBox>(R.id.cb_consent).isChecked = true
        click(register, R.id.register_button)
        waitFor("finish screen after registering") { currentDestination(register) == R.id.finishFragment }
        waitFor("profile of the new account") { AuthenticationManager.profile.value?.email == "anna@example.com" }
        assertEquals("Anna", AuthenticationManager.profile.value?.firstname)
        assertEquals("Berger", AuthenticationManager.profile.value?.lastname)
        click(register, R.id.finish_button_next)
        assertTrue(register.isFinishing)

        var loggedOut = false
        AuthenticationManager.logout(app, { loggedOut = true }, { fail("logout failed: ${it.errorCode}") })
        waitFor("logout") { loggedOut }
        assertFalse(AuthenticationManager.isLoggedIn(false))
        assertEquals("", AuthenticationManager.profile.value?.uid)

        val login = launchLogin()
        type(login, R.id.et_login_id, "anna@example.com")
        type(login, R.id.et_password, "Secret123")
        click(login, R.id.login_button)
        waitFor("finish screen after login") { currentDestination(login) == R.id.finishFragment }
        waitFor("profile after login") { AuthenticationManager.profile.value?.email == "anna@example.com" }
        val profile = AuthenticationManager.profile.value!!
        assertEquals("Anna", profile.firstname)
        assertTrue(profile.uid.isNotEmpty())
        assertTrue(profile.passwordResetIsAvailable)
        assertTrue(AuthenticationManager.isLoggedIn(false))
        assertEquals("Anna", login.findViewById<TextView>(R.id.finish_textview_name).text.toString())
    }

    @Test
    fun wrongPasswordShowsErrorAndStaysLoggedOut() {
        val login = launchLogin()
        type(login, R.id.et_login_id, "nobody@example.com")
        type(login, R.id.et_password, "Secret123")
        click(login, R.id.login_button)
        val error = login.findViewById<TextView>(R.id.login_error)
        waitFor("login error") { error.text.isNotEmpty() }
        assertEquals(app.getString(R.string.profile_error_invalid_email_or_password), error.text.toString())
        assertEquals(R.id.loginFragment, currentDestination(login))
        assertFalse(AuthenticationManager.isLoggedIn(false))
    }

    private fun launchLogin(): AppCompatActivity {
        val intent = Intent(app, LoginActivity::class.java).putExtra("showOnetrust", false)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    private fun currentDestination(activity: AppCompatActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.login_nav_host) as NavHostFragment)
            .navController.currentDestination?.id

    private fun type(activity: AppCompatActivity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    private fun click(activity: AppCompatActivity, id: Int) {
        val view = activity.findViewById<View>(id)
        assertTrue("view not clickable", view.performClick())
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Sign-in answers and the schema parsing arrive through the main looper, partly from other threads. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            Thread.sleep(10)
        }
    }
}
