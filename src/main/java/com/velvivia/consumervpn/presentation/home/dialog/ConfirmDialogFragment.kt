package com.velvivia.consumervpn.presentation.home.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.altervpn.android.R

/**
 * Asks to confirm the log-out and reports the pressed button to its listener.
 */
class ConfirmDialogFragment : DialogFragment() {

    companion object {
        val tag = "consumer:ConfirmDialogTag"

        fun newInstance() = ConfirmDialogFragment()
    }

    private var listener: DialogResultListener? = null

    fun setListener(listener: DialogResultListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.settings_log_out_confirm)
            .setPositiveButton(R.string.settings_log_out) { _, which -> listener?.onLogoutConfirmed(which) }
            .setNegativeButton(R.string.generic_button_cancel) { _, which -> listener?.onLogoutConfirmed(which) }
            .create()
}
