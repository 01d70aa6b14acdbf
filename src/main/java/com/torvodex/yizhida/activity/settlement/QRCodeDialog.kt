/*
 * Shows the text passed in the "url" argument as a 400 by 400 QR code bitmap built by ZXingUtils,
 * inside a dialog whose layout comes from DialogQrCodeBinding. The dialog closes when the close
 * icon is tapped.
 */
package com.torvodex.yizhida.activity.settlement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torvodex.yizhida.activity.base.BaseViewBindingDialogFragment
import com.torvodex.yizhida.databinding.DialogQrCodeBinding
import com.torvodex.yizhida.util.ZXingUtils

class QRCodeDialog : BaseViewBindingDialogFragment<DialogQrCodeBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogQrCodeBinding {
        return DialogQrCodeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty-string default applies only when the key is missing from an existing arguments
        // bundle.
        val url = arguments?.getString("url", "")
        val qRImage = ZXingUtils.createQRImage(url!!, 400, 400)
        viewBinding.ivQRCode.setImageBitmap(qRImage)
        viewBinding.ivClose.setOnClickListener {
            // This variant lets the dialog close even after the host has saved its instance state,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }
}
