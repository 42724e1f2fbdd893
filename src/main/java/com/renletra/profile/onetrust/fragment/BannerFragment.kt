package com.renletra.profile.onetrust.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.renletra.profile.databinding.ProfileFragmentOnetrustBannerBinding
import com.renletra.profile.onetrust.ConsentOnetrustHandler

/**
 * Cookie/consent banner shown by ConsentOnetrustHandler: accept all or reject all, then dismiss.
 * On dismiss the caller's onDismiss runs, then the handler sets analytics from the consent.
 */
class BannerFragment : BottomSheetDialogFragment() {

    private var onDismiss: (() -> Boolean)? = null
    private var _binding: ProfileFragmentOnetrustBannerBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProfileFragmentOnetrustBannerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sdk = OTPublishersHeadlessSDK(requireContext())
        sdk.bannerData?.let {
            binding.bannerTitle.text = it.optString("BannerTitle")
            binding.alertNoticeText.text = it.optString("AlertNoticeText")
        }
        binding.btnAcceptCookies.setOnClickListener {
            sdk.acceptAll()
            dismiss()
        }
        binding.btnRejectCookies.setOnClickListener {
            sdk.rejectAll()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
        ConsentOnetrustHandler.onBannerDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(tag: String, onDismiss: () -> Boolean): BottomSheetDialogFragment =
            BannerFragment().apply { this.onDismiss = onDismiss }
    }
}
