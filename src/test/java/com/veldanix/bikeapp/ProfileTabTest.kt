package com.veldanix.bikeapp

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.network.GigyaError
import com.renletra.profile.activites.FullProfileActivity
import com.renletra.profile.activites.ResetPasswordActivity
import com.renletra.profile.models.ciam.account.MyAccount
import com.renletra.profile.utils.CountryUIHelper
import com.veldanix.R
import com.veldanix.bikeapp.repo.impl.AppSettingsRepositoryImpl
import com.veldanix.bikeapp.repo.realm.UserProfileRepository
import com.veldanix.bikeapp.ui.MainApplication
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.getKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The profile tab of the rider app, signed in through the sign-in wizard against the sign-in stand-in: the
 * profile shows the account, edits it in FullProfileActivity, changes the password in ResetPasswordActivity and
 * takes a new picture from the gallery through the crop screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {

    private val app: MainApplication = ApplicationProvider.getApplicationContext()
    private val user = AppUser(app)
    private lateinit var main: AppCompatActivity
    private lateinit var profileTab: NavHostFragment

    @Before
    fun signedInOnTheProfileTab() {
        user.freshProcess()
        user.networkComesUp()
        user.seedAccount("rider@example.com", "Secret123", firstName = "Rita", lastName = "Rider")
        AppSettingsRepositoryImpl(app).onboardingCompleted = true
        main = user.startMain()
        user.signInToMainScreen(main)
        user.waitFor("bottom navigation") { user.bottomNavigation(main) != null }
        user.click(user.bottomNavigation(main)!!.findViewById(R.id.navigation_graph_profile)!!)
        profileTab = user.tabHost(main, R.id.navigation_graph_profile)
        user.waitFor("profile screen") { profileTab.navController.currentDestination?.id == R.id.profileFragment }
    }

    @After
    fun stopDi() {
        try {
            user.closeAll()
            user.freshProcess()
        } finally {
            stopKoin()
        }
    }

    @Test
    fun editingNameAndCountryChangesTheProfile() {
        user.waitFor("first name on the profile") { shownText(R.id.firstNameInput) == "Rita" }
        assertEquals("Rider", shownText(R.id.lastNameInput))

        user.click(profileView(R.id.editProfileLink))
        val edit = user.open(FullProfileActivity::class.java, startedActivity(FullProfileActivity::class.java))
        user.idle()
        val consents = edit.findViewById<ViewGroup>(R.id.ll_full_profile_consent_placeholder)!!
        user.waitFor("app consents") { consents.childCount > 0 }
        assertEquals("Rita", edit.findViewById<EditText>(R.id.editText_firstName)!!.text.toString())

        edit.findViewById<EditText>(R.id.editText_firstName)!!.setText("Greta")
        edit.findViewById<AutoCompleteTextView>(R.id.autoComplete_country)!!.setText("Atlantis", false)
        user.click(edit.findViewById(R.id.button_save)!!)
        assertEquals(app.getString(com.renletra.profile.R.string.profile_invalid_country),
            edit.findViewById<TextInputLayout>(R.id.textInputLayout_country)!!.error?.toString())
        assertFalse("an invalid country was saved", edit.isFinishing)

        // Up with unsaved edits asks first; cancel keeps the form.
        shadowOf(edit).clickMenuItem(android.R.id.home)
        val ask = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(ask.isShowing)
        user.click(ask.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertFalse(ask.isShowing)
        assertFalse(edit.isFinishing)

        val germany = CountryUIHelper(edit).displayNameFromCountryCode3("DEU")
        edit.findViewById<AutoCompleteTextView>(R.id.autoComplete_country)!!.setText(germany, false)
        user.click(edit.findViewById(R.id.button_save)!!)
        user.waitFor("saved") { edit.isFinishing }

        resumeProfile()
        user.waitFor("new first name on the profile") { shownText(R.id.firstNameInput) == "Greta" }
        val again = user.open(FullProfileActivity::class.java, Intent(app, FullProfileActivity::class.java))
        user.waitFor("saved country") {
            again.findViewById<AutoCompleteTextView>(R.id.autoComplete_country)!!.text.toString() == germany &&
                again.findViewById<EditText>(R.id.editText_firstName)!!.text.toString() == "Greta"
        }
    }

    @Test
    fun changingThePasswordNeedsTheRightOldPassword() {
        user.click(profileView(R.id.passwortResetLink))
        val intent = startedActivity(ResetPasswordActivity::class.java)

        val wrong = user.open(ResetPasswordActivity::class.java, intent)
        user.idle()
        changePassword(wrong, old = "Wrong1234", new = "Better456")
        val error = wrong.findViewById<TextView>(R.id.tv_reset_error_response)!!
        user.waitFor("password error") { error.text.isNotEmpty() }
        assertFalse(wrong.isFinishing)

        val right = user.open(ResetPasswordActivity::class.java, intent)
        user.idle()
        changePassword(right, old = "Secret123", new = "Better456")
        user.waitFor("password changed") { right.isFinishing }
        assertTrue("new password refused", signsIn("rider@example.com", "Better456"))
        assertFalse("old password still works", signsIn("rider@example.com", "Secret123"))
    }

    @Test
    fun pictureFromTheGalleryIsCroppedAndShown() {
        val picture = File(app.cacheDir, "picked.png")
        picture.outputStream().use {
            Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val photo = profileView(R.id.profileHeaderLayout).findViewsWithContentDescription("Profile photo")
        assertEquals("a picture before any was taken", null, (photo.drawable as? BitmapDrawable)?.bitmap)

        user.click(profileView(R.id.takePhotoImageButton))
        user.waitFor("photo source sheet") { profileTab.navController.currentDestination?.id == R.id.photoSourceBottomSheetDialogFragment }
        val sheet = profileTab.childFragmentManager.fragments.first { it is DialogFragment }
        user.click(sheet.requireView().findViewById(R.id.galleryItemTextView)!!)

        val pick = shadowOf(main).nextStartedActivityForResult
        assertNotNull("no gallery opened", pick)
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        user.idle()
        user.waitFor("crop screen") { profileTab.navController.currentDestination?.id == R.id.profileCropImageFragment }
        val crop = profileTab.childFragmentManager.primaryNavigationFragment!!
        val cropImage = crop.requireView().findViewById<ViewGroup>(R.id.cropImageView)!!
        user.waitFor("picture in the crop screen") { (cropImage.getChildAt(0) as ImageView).drawable != null }
        user.idle()
        Thread.sleep(600)
        assertTrue(crop.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.menu_profile_crop_save, 0))

        user.waitFor("back on the profile") { profileTab.navController.currentDestination?.id == R.id.profileFragment }
        val shown = profileView(R.id.profileHeaderLayout).findViewsWithContentDescription("Profile photo")
        user.waitFor("picture shown") { shown.visibility == View.VISIBLE && (shown.drawable as? BitmapDrawable)?.bitmap != null }
    }

    @Test
    fun aWeightWithDecimalsIsSavedAsTyped() {
        val weight = profileView(R.id.bodyWeightInput).findViewById<EditText>(R.id.editTextEditable)!!
        weight.setText("")
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("72.5\n".toCharArray()).forEach { weight.dispatchKeyEvent(it) }
        user.idle()
        user.waitFor("72.5 kg saved") { main.getKoin().get<UserProfileRepository>().getUserProfile().weightBodyKg == 72.5 }
    }

    @Test
    fun switchingTabsLeavesOneTabOnScreen() {
        val bar = user.bottomNavigation(main)!!
        for (next in listOf(R.id.navigation_graph_garage, R.id.navigation_graph_profile, R.id.navigation_graph_settings, R.id.navigation_graph_profile)) {
            user.click(bar.findViewById(next)!!)
            user.idle()
            val shown = user.current(main).childFragmentManager.fragments.filterIsInstance<NavHostFragment>().filter { it.view?.parent != null }
            assertEquals(listOf(next), shown.map { it.navController.graph.id })
        }
    }

    private fun changePassword(activity: AppCompatActivity, old: String, new: String) {
        activity.findViewById<EditText>(R.id.et_reset_password)!!.setText(old)
        activity.findViewById<EditText>(R.id.et_reset_password_new)!!.setText(new)
        activity.findViewById<EditText>(R.id.et_reset_password_new_repeat)!!.setText(new)
        user.click(activity.findViewById(R.id.bt_reset_password)!!)
    }

    /** Asks the sign-in site (the stand-in) whether these credentials sign in. */
    private fun signsIn(email: String, password: String): Boolean {
        var result: Boolean? = null
        Gigya.getInstance(MyAccount::class.java).login(mutableMapOf<String, Any>("loginID" to email, "password" to password), object : GigyaLoginCallback<MyAccount>() {
            override fun onSuccess(obj: MyAccount?) { result = true }
            override fun onError(error: GigyaError?) { result = false }
        })
        user.waitFor("sign-in answer") { result != null }
        return result!!
    }

    private fun startedActivity(type: Class<*>): Intent {
        val started = shadowOf(main).nextStartedActivity
        assertNotNull("nothing started", started)
        assertEquals(type.name, started.component!!.className)
        return started
    }

    /** The rider comes back to the profile from another screen. */
    private fun resumeProfile() {
        val profile = profileTab.childFragmentManager.primaryNavigationFragment!!
        profile.onPause()
        profile.onResume()
        user.idle()
    }

    private fun profileView(id: Int): View = profileTab.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)!!

    private fun shownText(inputId: Int): String? = firstEditText(profileView(inputId))?.text?.toString()

    private fun firstEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { firstEditText(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    private fun View.findViewsWithContentDescription(description: String): ImageView {
        val found = ArrayList<View>()
        findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.single() as ImageView
    }
}
