/*
 * Hosts a consent preference center inside a data-bound screen. onCreateView inflates the layout
 * and attaches the view model, and onViewCreated sets up the toolbar before subscribing to the
 * view model's two events. On showPreferenceCenter it adds a PreferenceCenterFragment into the
 * layout's frame, whose close callback leaves the screen and then applies the analytics state. On
 * notAvailable it makes the not-available message visible.
 */
package com.veldanix.bikeapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.onetrust.ConsentOnetrustHandler
import com.veldanix.bikeapp.onetrust.fragment.PreferenceCenterFragment
import com.veldanix.bikeapp.viewmodel.ConsentOnetrustPreferenceCenterViewModel
import com.veldanix.databinding.FragmentConsentOnetrustBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsentOnetrustPreferenceCenterFragment : Fragment() {

    val preferenceCenterViewModel: ConsentOnetrustPreferenceCenterViewModel by viewModel()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val fragmentBinding: FragmentConsentOnetrustBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_consent_onetrust, container, false
        )
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh
        // when the view model changes them.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        fragmentBinding.viewModel = preferenceCenterViewModel

        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.setupTitleAndNavigationOnClickListener(findNavController())
        // This must run after the view exists, because the observers are tied to
        // viewLifecycleOwner and the transaction needs the frame from the inflated layout.
        startObserving()
    }

    private fun startObserving() {
        with(preferenceCenterViewModel) {
            showPreferenceCenter.observe(viewLifecycleOwner, Observer {
                val fragment = PreferenceCenterFragment.newInstance(true) {
                    // The screen navigates up before setAnalyticsState is called, so the analytics
                    // state is applied as the screen is left.
                    findNavController().navigateUp()
                    ConsentOnetrustHandler.setAnalyticsState()
                }
                childFragmentManager
                        .beginTransaction()
                        .add(R.id.onetrust_consent_center_frame, fragment)
                        .commit()
            })

            notAvailable.observe(viewLifecycleOwner, Observer {
                // postValue queues the update for the main thread instead of setting it at once.
                mutableNotAvailableMessageVisibility.postValue(View.VISIBLE)
            })
        }
    }
}
