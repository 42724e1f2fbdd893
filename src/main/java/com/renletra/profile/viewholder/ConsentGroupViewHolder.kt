package com.renletra.profile.viewholder

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.renletra.profile.models.ProfileConsent
import com.renletra.profile.models.SchemaConsent

/**
 * Hosts multiple consents into the cl_consent_root layout child.
 * Validates for mandatory choices
 * Outputs back to the container view holder consent choices into a HashMap
 */
class ConsentGroupViewHolder (
    layoutinflater: LayoutInflater,
    root: LinearLayout,
    consent: List<SchemaConsent>,
    var error: String,
    private var myConsent: List<ProfileConsent>? = null) {

    private var views = ArrayList<ConsentViewHolder>()

    init {
        consent.forEach {
            val consentView = ConsentViewHolder(layoutinflater, it)
            consentView.tvConsentText.text = Html.fromHtml(it.description, Html.FROM_HTML_MODE_LEGACY)
            if (it.isRequired) {
                consentView.tvConsentMandatory.visibility = View.VISIBLE
            }

            myConsent?.let { mcl ->
                val myCons = mcl.firstOrNull { mc -> mc.id == it.id} ?: return@let
                consentView.cbConsent.isChecked = myCons.isGranted

                // Locks a required consent that is already granted, so the user cannot withdraw it
                // here.
                if (it.isRequired && consentView.cbConsent.isChecked) {
                    consentView.cbConsent.isClickable = false
                }
            }

            root.addView(consentView.clConsentRoot)
            views.add(consentView)
        }
    }

    fun resetError() {
        views.forEach {
            it.resetError()
        }
    }

    fun isValid(): Boolean {
        var valid = true
        // Checks every row instead of stopping at the first failure, so all invalid rows show the
        // error.
        views.forEach {
            if (!it.isValid()) {
                it.showError(error)
                valid = false
            }
        }
        return valid
    }

    fun getConsent(includeRequired: Boolean): HashMap<String, Boolean> {
        val choices = HashMap<String, Boolean>()

        views.forEach {
            // A consent missing from myConsent is sent like a new one.
            val myCons = myConsent?.let { mcl -> mcl.firstOrNull { mc -> mc.id == it.consent.id} }

            // Required choides should only be sent if they are null
            // or consent is required and I didn't mark it yet
            if (myCons == null || (!it.consent.isRequired || (!myCons.isGranted && it.consent.isRequired))) {
                // Keyed by consent id, so rows with the same id overwrite one another.
                choices[it.consent.id] = it.cbConsent.isChecked
            }
        }

        return choices
    }
}
