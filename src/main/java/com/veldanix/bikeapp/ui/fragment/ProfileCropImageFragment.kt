/*
 * Shows a picked profile photo in a crop view, lets the user rotate it and save the crop, then
 * hands the result back and leaves the screen. The image to crop arrives as a Uri on a view model
 * shared with other screens, and the cropped Bitmap goes back out on the same view model. Saving
 * runs asynchronously: a completion listener is registered first, and only on success does it
 * publish the bitmap, post a change notice through ProfileImageHelper and navigate up. Views are
 * found through the extension properties at the bottom, so they can only be used while the
 * fragment's view exists.
 */
package com.veldanix.bikeapp.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.util.ProfileImageHelper
import com.veldanix.bikeapp.util.ThrottleClick
import com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogSharedViewModel
import com.veldanix.databinding.FragmentProfileCropImageBinding

import kotlin.LazyThreadSafetyMode


import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class ProfileCropImageFragment : Fragment() {

    /**
     * Koin's getSharedViewModel scopes this to the host activity, so other fragments of that
     * activity get the same instance. The lazy delegate creates it on first use, which is in
     * startObserving.
     */
    private val sharedViewModel: PhotoSourceBottomSheetDialogSharedViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        getSharedViewModel<PhotoSourceBottomSheetDialogSharedViewModel>()
    }

    private val logger: Logger by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<Logger>()
    }

    /**
     * Touching logger here resolves it from Koin while the fragment is being constructed.
     */
    init {
        logger.tag = this::class.java.simpleName
        logger.verbose("init")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<FragmentProfileCropImageBinding>(
            inflater,
            R.layout.fragment_profile_crop_image,
            container,
            false
        ).run {
            //binding live data to fragment life cycle
            lifecycleOwner = viewLifecycleOwner
            root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setupTitleAndNavigationOnClickListener(
            navController = findNavController()
        )

        // Returning false for unknown items lets other handlers try them, while true marks the
        // item as consumed.
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_profile_crop_rotate -> ThrottleClick.runIfCanProceed { rotateImage() }
                R.id.menu_profile_crop_save -> ThrottleClick.runIfCanProceed { saveCroppedImage() }
                else -> return@setOnMenuItemClickListener false
            }

            true
        }

        startObserving()
    }

    private fun startObserving() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. A Uri
        // the LiveData already holds is delivered once the view starts, so a photo chosen before
        // this screen opened still loads.
        sharedViewModel.selectedImageUri.observe(
            viewLifecycleOwner,
            Observer<Uri>
            { uri ->
                logger.debug("received uri for cropping = $uri")
                cropImageView.setImageUriAsync(uri)
            })
    }

    private fun rotateImage() {
        // Each tap turns the image a further 90 degrees, so four taps bring it back to where it
        // started.
        cropImageView.rotateImage(90)
    }

    private fun saveCroppedImage() {
        // Setting the listener replaces any earlier one, and it is set before the save starts so
        // the result cannot be missed.
        cropImageView.setOnCropImageCompleteListener { view, cropResult ->
            logger.debug("OnCropImageCompleteListener done : $view $cropResult")
            // When cropping fails, nothing is published and the user stays on this screen.
            if (!cropResult.isSuccessful) {
                logger.debug("saving cropped image failed : ${cropResult.error}")
                return@setOnCropImageCompleteListener
            }
            // The profile screen shows the cropped picture it observes on the shared view model.
            sharedViewModel.croppedBitmap.postValue(cropResult.bitmap)

            // postValue can be called from any thread and delivers on the main thread.
            ProfileImageHelper.mutablePhotoChangeBroadcaster.postValue(
                null//just a notification
            )

            //navigate back to profile page
            findNavController().navigateUp()
        }
        //save image asynchronously, result arrives in the above callback
        cropImageView.saveCroppedImageAsync(ProfileImageHelper.getUriToSaveCroppedImage())
    }
}

/**
 * Each access calls requireView, which throws IllegalStateException before onCreateView returns a
 * view or after the view is destroyed.
 */
private val ProfileCropImageFragment.toolbar: androidx.appcompat.widget.Toolbar get() = requireView().findViewById(R.id.toolbar)
private val ProfileCropImageFragment.cropImageView: com.theartofdev.edmodo.cropper.CropImageView get() = requireView().findViewById(R.id.cropImageView)
