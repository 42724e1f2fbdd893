/*
 * Fills a card dialog from its navigation arguments. The title and unit resource ids go into the
 * view model's values, and the body text resource is set directly on the element text view.
 */
package com.veldanix.bikeapp.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.veldanix.R
import com.veldanix.bikeapp.dialogs.CardDialog
import com.veldanix.bikeapp.viewmodel.dialog.NavArgsOneButtonInfoDialogViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

open class NavArgsOneButtonInfoDialogFragment : CardDialog() {
    override val viewModel: NavArgsOneButtonInfoDialogViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When there are no arguments, nothing is set. A missing key makes getInt return 0.
        arguments?.let {
            viewModel.titleResourceId.value = it.getInt("titleResId")
            viewModel.unitResourceId.value = it.getInt("unitResId")

            view.findViewById<TextView>(R.id.elementText).setText(it.getInt("bodyResId"))
        }
    }

}
