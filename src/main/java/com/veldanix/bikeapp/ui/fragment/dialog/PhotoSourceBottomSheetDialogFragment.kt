/*
 * Shows a bottom sheet that asks where a photo should come from and passes the choice on to
 * another screen. The inflated layout is bound to a view model scoped to this dialog, and the
 * click events that view model emits are observed once the view exists. For camera and gallery,
 * the dialog first pops itself and then posts the matching event on a view model shared with the
 * activity. That shared view model outlives the dialog, so another screen can act on the choice.
 * Cancel only pops the dialog.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldanix.R
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogSharedViewModel
import com.veldanix.bikeapp.viewmodel.dialog.PhotoSourceBottomSheetDialogViewModel
import com.veldanix.databinding.DialogPhotoSourceBottomSheetBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhotoSourceBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this dialog and set as the layout binding's variable, so its click events start
     * from the layout's items.
     */
    private val viewModel: PhotoSourceBottomSheetDialogViewModel by viewModel()

    /**
     * Koin resolves this from the activity scope, so any fragment of the same activity that asks
     * for it gets the same instance.
     */
    private val sharedViewModel: PhotoSourceBottomSheetDialogSharedViewModel by sharedViewModel()

    private val logger: Logger by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the bottom sheet adds the returned root view to its own
        // container.
        return DataBindingUtil.inflate<DialogPhotoSourceBottomSheetBinding>(
            inflater,
            R.layout.dialog_photo_source_bottom_sheet,
            container,
            false
        ).apply {
            // The qualified this is needed because inside apply a bare viewModel resolves to the
            // binding's property, not the fragment's.
            viewModel = this@PhotoSourceBottomSheetDialogFragment.viewModel
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so observers stop when the dialog's view is destroyed and
        // are not stacked twice if the view is recreated.
        viewModel.cameraEvent.observe(
            viewLifecycleOwner,
            Observer {
                findNavController().navigateUp()
                // The event goes to the shared instance because this dialog's own view model is
                // cleared once it leaves the back stack.
                sharedViewModel.cameraEvent.postCall()
            }
        )

        viewModel.galleryEvent.observe(
            viewLifecycleOwner,
            Observer {
                findNavController().navigateUp()
                sharedViewModel.galleryEvent.postCall()
            }
        )

        // Cancel posts nothing to the shared view model, so no listener learns that the sheet was
        // closed.
        viewModel.cancelItemClicked.observe(
            viewLifecycleOwner,
            Observer {
                findNavController().navigateUp()
            }
        )
    }
}
