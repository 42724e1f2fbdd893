/*
 * Shows one track log's details: it reads ids and a title from the fragment arguments and binds a
 * Koin view model built from the device and log ids to the layout. When the notes field loses
 * focus, the notes are saved, and the first move to another destination hides the keyboard.
 * Turning the device to landscape while the screen is resumed opens the diagram activity with the
 * garage entry and log ids, and so does an event from the view model.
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
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.veldanix.R
import com.veldanix.bikeapp.extension.androidx.fragment.app.hideKeyboardClearFocus
import com.veldanix.bikeapp.extension.androidx.navigation.ui.setupTitleAndNavigationOnClickListener
import com.veldanix.bikeapp.ui.activity.TrackLogDiagramActivity
import com.veldanix.bikeapp.ui.customviews.BackEventAwareEditText
import com.veldanix.bikeapp.util.tracklogmotion.OrientationChangeListener
import com.veldanix.bikeapp.viewmodel.TrackLogDetailsViewModel
import com.veldanix.databinding.FragmentTrackLogDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.lang.ref.WeakReference

class TrackLogDetailsFragment : Fragment() {

    private var garageEntryId: String? = null
    private var deviceId: String? = null
    private var selectedGarageTitle: String? = null
    private var logId: String? = null

    private var orientationEventListener: OrientationChangeListener? = null

    /**
     * The delegate is lazy, so deviceId and logId are read when the view model is first accessed;
     * that happens inside onCreateView, after the arguments have filled them.
     */
    private val viewModel: TrackLogDetailsViewModel by viewModel { parametersOf(deviceId, logId) }

    private var onDestinationChangedListener: NavController.OnDestinationChangedListener? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // A missing bundle or key leaves the field null, and that null goes on to the view model
        // or the diagram intent.
        arguments?.let {
            garageEntryId = it.getString("garageEntryId")
            deviceId = it.getString("deviceId")
            selectedGarageTitle = it.getString("garageTitle")
            logId = it.getString("logId")
        }

        // Inflate the layout for this fragment
        return DataBindingUtil.inflate<FragmentTrackLogDetailsBinding>(inflater, R.layout.fragment_track_log_details, container, false).apply {
            this.viewModel = this@TrackLogDetailsFragment.viewModel
            // Binding to the view's lifecycle stops layout updates once the view is destroyed,
            // even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setupTitleAndNavigationOnClickListener(findNavController(), selectedGarageTitle)

        // The notes are saved on focus loss, not on each keystroke.
        requireView().findViewById<BackEventAwareEditText>(R.id.personalNotesEditText).apply {
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if(!hasFocus) {
                    // Save notes when EditText loses focus
                    viewModel.saveNotes()
                }
            }
        }

        setUpHideKeyboardOnDestinationChanged()
    }

    private fun setUpHideKeyboardOnDestinationChanged() {
        // Weak reference to avoid memory leaks
        val wrFragment = WeakReference(this)

        // One-shot listener: after the first destination change it hides the keyboard and
        // unregisters itself. NavController also calls it as it is added, with this screen's own
        // destination; that call is no change and is skipped.
        onDestinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.trackLogDetailsFragment) return@OnDestinationChangedListener
            // If the fragment has already been collected, the listener does nothing and stays
            // registered.
            wrFragment.get()?.let { fragment ->

                requireView().findViewById<BackEventAwareEditText>(R.id.personalNotesEditText).apply {
                    fragment.hideKeyboardClearFocus(this)
                }

                // Clearing the field after removal keeps later runs from finding a listener to
                // remove again.
                fragment.onDestinationChangedListener?.let {
                    fragment.findNavController().removeOnDestinationChangedListener(it)
                    fragment.onDestinationChangedListener = null
                }
            }
        }

        // The !! cannot fail, because the listener was assigned just above.
        findNavController().addOnDestinationChangedListener(onDestinationChangedListener!!)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireActivity().let {
            // The listener is created once the activity exists; onResume and onPause then enable
            // and disable it, so landscape is watched only while the screen is resumed.
            orientationEventListener = OrientationChangeListener(it, OrientationChangeListener.Orientation.LANDSCAPE, Runnable {
                goToDiagram()
            })
        }

        // LiveData event
        viewModel.goToDiagramCalled.observe(viewLifecycleOwner, Observer {
            goToDiagram()
        })
    }

    override fun onResume() {
        super.onResume()

        orientationEventListener?.enable()
    }

    override fun onPause() {
        super.onPause()

        orientationEventListener?.disable()
    }

    private fun goToDiagram() {
        // Disabling first stops more landscape events from launching the diagram again; onResume
        // enables the listener when the user comes back.
        orientationEventListener?.disable()

        startActivity(TrackLogDiagramActivity.getIntent(requireContext(), garageEntryId, logId))
    }
}
