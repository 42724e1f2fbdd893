package com.veldanix.bikeapp.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.veldanix.R
import com.veldanix.bikeapp.dialogs.CardDialog
import com.veldanix.bikeapp.viewmodel.dialog.OneButtonInfoDialogViewModel

/**
 * A card with one text body (element_simple_dialog_body) and the close button; the text comes
 * from the view model's bodyStringResourceId.
 */
abstract class OneButtonInfoDialogFragment : CardDialog() {

    abstract override val viewModel: OneButtonInfoDialogViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewModel.bodyStringResourceId != 0) {
            view.findViewById<TextView>(R.id.elementText)?.setText(viewModel.bodyStringResourceId)
        }
    }
}
