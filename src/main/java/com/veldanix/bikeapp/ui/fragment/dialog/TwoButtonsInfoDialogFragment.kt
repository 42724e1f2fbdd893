/*
 * Base class for card dialogs with two buttons: once the view exists, it fills the confirmation
 * button and body text from resource ids that the subclass's view model provides.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.veldanix.R
import com.veldanix.bikeapp.dialogs.CardDialog
import com.veldanix.bikeapp.viewmodel.dialog.TwoButtonsInfoDialogViewModel

abstract class TwoButtonsInfoDialogFragment : CardDialog() {

    abstract override val viewModel : TwoButtonsInfoDialogViewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The Int overload of setText looks the value up as a string resource, so an invalid id
        // throws here.
        requireView().findViewById<AppCompatButton>(R.id.confirmationButton)
            .setText(viewModel.confirmButtonLabelResourceId)

        requireView().findViewById<TextView>(R.id.elementText)
            .setText(viewModel.bodyStringResourceId)
    }

}
