/*
 * Shows and edits the user's profile through a data-bound layout. The view model reloads user
 * details on every resume and saves on every pause. One-shot view-model events become navigation
 * to dialogs or launches of other activities. For a profile photo, takePhotoEvent opens a source
 * bottom sheet. Its shared view model emits cameraEvent or galleryEvent, and the matching start
 * method checks the runtime permission, asks for it or routes to the permission-denied dialog
 * before launching an activity for a result. onActivityResult posts the image URI and opens the
 * crop screen, whose cropped bitmap comes back through croppedBitmap into photoBitmap.
 */
package com.veldanix.bikeapp.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.fragment.app.hideKeyboardClearFocus
import com.veldanix.bikeapp.extension.androidx.navigation.safeNavigate
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.ui.customviews.AppEditTextLayout
import com.veldanix.bikeapp.util.ProfileImageHelper
import com.veldanix.bikeapp.viewmodel.ProfileViewModelable
import com.veldanix.bikeapp.viewmodel.dialog.LogoffConfirmSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.PermissionDeniedSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogSharedViewModel
import com.veldanix.databinding.FragmentProfileBinding
import com.renletra.profile.activites.FullProfileActivity
import com.renletra.profile.activites.ResetPasswordActivity
import com.theartofdev.edmodo.cropper.CropImage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : Fragment() {

    /**
     * Each image source has one code for its activity result and one for its permission request.
     * onActivityResult and onRequestPermissionsResult branch only on these values, so all four
     * must stay distinct.
     */
    private val CAMERA_TAKE_IMAGE_REQUEST = 1232 // camera intent
    private val CAMERA_PERMISSION_REQUEST = 1233

    private val STORAGE_PICK_IMAGE_REQUEST = 1242 // pick image intent
    private val STORAGE_PERMISSION_REQUEST = 1243


    /**
     * viewModel is scoped to this fragment. The sharedViewModel properties are activity-scoped, so
     * the dialog and crop fragments reached by navigation can post events into the same instances
     * this fragment observes.
     */
    private val viewModel: ProfileViewModelable by viewModel()
    private val photoSourceSharedViewModel: PhotoSourceBottomSheetDialogSharedViewModel by sharedViewModel()

    private val logoffConfirmSharedViewModel: LogoffConfirmSharedViewModel by sharedViewModel()

    private val permissionDeniedSharedViewModel: PermissionDeniedSharedViewModel by sharedViewModel()

    /**
     * The logger is nullable, so every log call uses a safe call and logging is skipped when none
     * is provided.
     */
    private val logger : Logger? by inject()


    /**
     * Reading logger here resolves the injected instance while the fragment is constructed, so its
     * tag is set before any lifecycle callback logs.
     */
    init {
        logger?.tag = this.javaClass.simpleName
        logger?.verbose("init")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentProfileBinding>(
            inflater,
            R.layout.fragment_profile,
            container,
            false
        ).apply {
            // Using the view lifecycle lets LiveData bindings in the layout stop updating once the
            // view is destroyed, even if the fragment instance lives on in the back stack.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ProfileFragment.viewModel

            // OR-ing the underline flag into the current flags keeps the flags the TextView
            // already has, such as antialiasing.
            logoffLink.setPaintFlags(logoffLink.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            passwortResetLink.setPaintFlags(passwortResetLink.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
            editProfileLink.setPaintFlags(editProfileLink.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        }

        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // This runs on every resume, including when the user returns from ResetPasswordActivity or
        // FullProfileActivity started below.
        viewModel.updateUserDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each AppEditTextLayout gets the view lifecycle owner separately, as the binding setup in
        // onCreateView does not pass it to these custom views.
        requireView().findViewById<AppEditTextLayout>(R.id.firstNameInput).setLifecycleOwner(viewLifecycleOwner)
        requireView().findViewById<AppEditTextLayout>(R.id.lastNameInput).setLifecycleOwner(viewLifecycleOwner)
        requireView().findViewById<AppEditTextLayout>(R.id.emailInput).setLifecycleOwner(viewLifecycleOwner)
        requireView().findViewById<AppEditTextLayout>(R.id.nicknameInput).setLifecycleOwner(viewLifecycleOwner)
        requireView().findViewById<AppEditTextLayout>(R.id.ccuPassword).setLifecycleOwner(viewLifecycleOwner)
        requireView().findViewById<AppEditTextLayout>(R.id.bodyWeightInput).setLifecycleOwner(viewLifecycleOwner)
        requireView().findViewById<AppEditTextLayout>(R.id.gearWeightInput).setLifecycleOwner(viewLifecycleOwner)
        requireView().findViewById<AppEditTextLayout>(R.id.riderNumberInput).setLifecycleOwner(viewLifecycleOwner)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, which exists by this point because
     * onActivityCreated follows onViewCreated, so observers are dropped with the view and not
     * duplicated when it is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.takePhotoEvent.observe(this.viewLifecycleOwner, Observer {
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileFragmentToPhotoSourceBottomSheetDialogFragment())
        })

        // The gear weight field is passed to clear its focus and hide the keyboard once the last
        // edit text reports confirmation.
        viewModel.lastEditTextConfirmed.observe(this.viewLifecycleOwner, Observer{
            this.hideKeyboardClearFocus(requireView().findViewById<AppEditTextLayout>(R.id.gearWeightInput))
        })

        viewModel.confirmLogoffEvent.observe(this.viewLifecycleOwner, Observer{
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileFragmentToConfirmLogoffDialogFragment())

        })


        viewModel.changePasswordEvent.observe(this.viewLifecycleOwner, Observer{
            val intent = Intent(context, ResetPasswordActivity::class.java)
            // The boolean extra asks ResetPasswordActivity for its change-password mode rather
            // than a plain reset.
            intent.putExtra("showChangePassword", true)
            startActivity(intent)
        })

        viewModel.editProfileEvent.observe(this.viewLifecycleOwner, Observer{
            val intent = Intent(context, FullProfileActivity::class.java)
            startActivity(intent)
        })

        // The crop screen delivers its result here, and writing it into photoBitmap hands the
        // image to this fragment's view model.
        photoSourceSharedViewModel.croppedBitmap.observe(viewLifecycleOwner, Observer { croppedBitmap ->
            viewModel.photoBitmap.value = croppedBitmap
        })

        logoffConfirmSharedViewModel.onConfirmButtonSelected.observe(viewLifecycleOwner, Observer {
            viewModel.performLogoff()
        })

        photoSourceSharedViewModel.cameraEvent.observe(
            this.viewLifecycleOwner,
            Observer { startCameraAndAskForPermissionIfNeeded() })

        photoSourceSharedViewModel.galleryEvent.observe(
            this.viewLifecycleOwner,
            Observer { startGalleryPickerAndAskForPermissionIfNeeded() })

        permissionDeniedSharedViewModel.openSettings.observe(this.viewLifecycleOwner, Observer { redirectUserToSettings() })
    }

    /**
     * For the picker, the image URI is read from the returned intent. For the camera, data is
     * ignored because the photo was written to the temp URI passed as EXTRA_OUTPUT, so
     * getTempImageFileUri must return the same URI as at launch. Cancelled results and unknown
     * codes fall through to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == STORAGE_PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            val imageUri = CropImage.getPickImageResultUri(requireContext(), data)
            logger?.debug("image URI from Image picker: $imageUri")
            // postValue delivers on the main thread later, so the value reaches the shared view
            // model around the time the crop fragment is opened.
            photoSourceSharedViewModel.selectedImageUri.postValue(imageUri)
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileFragmentToProfileCropImageFragment())
        } else if (requestCode == CAMERA_TAKE_IMAGE_REQUEST && resultCode == Activity.RESULT_OK) {
            val imageUri = ProfileImageHelper.getTempImageFileUri()
            logger?.debug("image URI from Camera: $imageUri")

            photoSourceSharedViewModel.selectedImageUri.postValue(imageUri)
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileFragmentToProfileCropImageFragment())
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * A grant calls the start method again, which now passes its permission check and launches. A
     * denial with no rationale to show opens the denied dialog. A denial with a rationale, or
     * empty grantResults from an interrupted request, does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Start camera once the camera permission request was granted
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCameraAndAskForPermissionIfNeeded()
        } else if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.isNotEmpty() && !shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileFragmentToPermissionDeniedInfoDialogFragment(isStorage = false))
        }

        // Start gallery picker once the storage permission request was granted
        if (requestCode == STORAGE_PERMISSION_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startGalleryPickerAndAskForPermissionIfNeeded()
        } else if (requestCode == STORAGE_PERMISSION_REQUEST && grantResults.isNotEmpty() && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            findNavController().safeNavigate(ProfileFragmentDirections.actionProfileFragmentToPermissionDeniedInfoDialogFragment(isStorage = true))
        }
    }

    /**
     * This is the entry point both for the bottom-sheet camera event and for a granted permission
     * result, so it must re-check the permission each time.
     */
    private fun startCameraAndAskForPermissionIfNeeded() {
        val cameraReadPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        logger?.debug("Camera permission starting $cameraReadPermissionGranted")

        if (cameraReadPermissionGranted) {
            // Temporary image file to store the image that was captured by the camera
            val tempImageUri = ProfileImageHelper.getTempImageFileUri()
            logger?.debug("photoUri as with provider $tempImageUri")

            // Open the camera
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri)
            // If no installed app handles image capture, nothing is launched and the user gets no
            // feedback.
            if (intent.resolveActivity(requireActivity().packageManager) != null)
                startActivityForResult(intent, CAMERA_TAKE_IMAGE_REQUEST)

        } else {
            // When shouldShowRequestPermissionRationale is true, the permission-denied dialog is
            // shown instead of the system prompt. Otherwise the system prompt is requested, and
            // its answer arrives in onRequestPermissionsResult.
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                logger?.debug("Camera permission finally denied, showing info and redirect to settings")
                findNavController().safeNavigate(ProfileFragmentDirections.actionProfileFragmentToPermissionDeniedInfoDialogFragment(isStorage = false))
            } else {
                logger?.debug("Requesting Camera permission")

                // Generate trigger to show permission dialog for getting camera permission
                requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
            }
        }
    }

    /**
     * The gallery flow is gated on WRITE_EXTERNAL_STORAGE, although READ_EXTERNAL_STORAGE is
     * requested alongside it.
     */
    private fun startGalleryPickerAndAskForPermissionIfNeeded() {
        val storageReadPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        logger?.debug("Write storage permission starting $storageReadPermissionGranted")

        if (storageReadPermissionGranted) {
            // Start an activity for getting an image from the Gallery
            val getContentIntent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "image/*" }
            // ACTION_PICK on the external images collection is a second way to choose an image
            // besides ACTION_GET_CONTENT.
            val allGalleriesIntent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply { type = "image/*" }

            // The chooser is built on GET_CONTENT, and EXTRA_INITIAL_INTENTS adds the ACTION_PICK
            // handlers, so both kinds of apps appear in one list.
            val intentChooser = Intent.createChooser(
                getContentIntent,
                requireContext().getString(R.string.pick_image_intent_chooser_title)
            ).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(allGalleriesIntent))

            startActivityForResult(intentChooser, STORAGE_PICK_IMAGE_REQUEST)

        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                logger?.debug("Write storage permission finally denied, showing info and redirect to settings")
                findNavController().safeNavigate(ProfileFragmentDirections.actionProfileFragmentToPermissionDeniedInfoDialogFragment(isStorage = true))
            } else {
                // Request write and read storage permissions together in one dialog
                logger?.debug("Requesting Write storage permission")
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), STORAGE_PERMISSION_REQUEST
                )
            }
        }
    }


    /**
     * This opens this app's details page in system settings, where permissions that can no longer
     * be requested in-app can be granted by hand.
     */
    private fun redirectUserToSettings() {
        // Make app details settings screen visible to user to set camera or gallery access permission
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package scheme with the app's own package name selects which app's details page
            // opens.
            data = Uri.fromParts("package", requireActivity().packageName, null)
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the back stack
            // and the recents list once the user leaves it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()

        // Saving on every pause mirrors the reload in onResume, so edits are persisted before
        // another activity, such as the camera or a picker, comes to the front.
        viewModel.saveData()
    }


}
