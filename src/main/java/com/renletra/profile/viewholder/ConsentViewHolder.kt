/*
 * Inflates one consent row, binds its text, checkbox, mandatory marker and error area, and judges
 * validity from the bound consent. The group holder sets the text and checked state after
 * construction, calls isValid, then showError or resetError to toggle the error styling.
 */
package com.renletra.profile.viewholder

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renletra.profile.R
import com.renletra.profile.models.SchemaConsent

/**
 * Holds a single consent row: its text, checkbox, mandatory marker and error state.
 */

class ConsentViewHolder ( layoutinflater: LayoutInflater, var consent: SchemaConsent) {

    val clConsentRoot: ConstraintLayout
    val tvConsentText: TextView
    val tvConsentErrorText: TextView
    val cbConsent: CheckBox
    val llConsentError: LinearLayout
    val tvConsentMandatory: TextView

    init {
        // Inflated with a null parent, so the row stays detached until the group adds
        // clConsentRoot to its root layout.
        val view: View = layoutinflater.inflate(R.layout.profile_view_terms, null)

        clConsentRoot = view.findViewById(R.id.cl_consent_root)
        tvConsentText = view.findViewById(R.id.tv_consent)
        tvConsentErrorText = view.findViewById(R.id.tv_consent_error)
        cbConsent = view.findViewById(R.id.cb_consent)
        llConsentError = view.findViewById(R.id.ll_consent_error)
        tvConsentMandatory = view.findViewById(R.id.tv_consent_mandatory)

        Linkify.addLinks(tvConsentText, Linkify.WEB_URLS)
        tvConsentText.movementMethod = LinkMovementMethod.getInstance();

        // Hidden by default; the group makes it visible only for required consents.
        tvConsentMandatory.visibility = View.GONE


    }

    fun showError(error: String) {
        tvConsentErrorText.visibility = View.VISIBLE
        tvConsentErrorText.text = error
        llConsentError.setBackgroundResource(R.drawable.profile_error_rectangle)
    }

    fun resetError() {
        tvConsentErrorText.visibility = View.GONE
        llConsentError.background = null
    }

    /**
     * Valid unless the consent is required and unchecked, so optional consents always pass; for
     * example, a required, unchecked consent gives false.
     */
    fun isValid(): Boolean = if (consent.isRequired && cbConsent.isChecked) {
        true
    } else (!consent.isRequired)
}
