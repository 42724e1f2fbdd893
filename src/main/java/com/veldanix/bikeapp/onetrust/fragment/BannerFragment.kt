package com.veldanix.bikeapp.onetrust.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.renletra.profile.databinding.ProfileFragmentOnetrustBannerBinding
import java.util.function.BooleanSupplier
import java.util.function.Supplier

/**
 * The OneTrust consent banner as a bottom sheet: accept or reject stores the choice in the SDK,
 * "cookie settings" opens the preference centre. Closing the banner runs onDismiss.
 */
class BannerFragment : BottomSheetDialogFragment() {

    private var onDismiss: BooleanSupplier? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ProfileFragmentOnetrustBannerBinding.inflate(inflater, container, false)
        val sdk = OTPublishersHeadlessSDK(requireContext())
        isCancelable = false

        binding.btnAcceptCookies.setOnClickListener {
            sdk.acceptAll()
            dismiss()
        }
        binding.btnRejectCookies.setOnClickListener {
            sdk.rejectAll()
            dismiss()
        }
        binding.cookiesSetting.setOnClickListener {
            PreferenceCenterFragment.newInstance(false, Supplier {
                if (isAdded) {
                    dismiss()
                }
                true
            }).show(parentFragmentManager, PreferenceCenterFragment::class.java.simpleName)
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.asBoolean
    }

    companion object {
        fun newInstance(tag: String, onDismiss: BooleanSupplier): BottomSheetDialogFragment =
            BannerFragment().apply {
                this.onDismiss = onDismiss
                arguments = Bundle().apply { putString("tag", tag) }
            }
    }
}
