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
            .setPositiveButton(R.string.settings_log_out) { _, which -> report(which) }
            .setNegativeButton(R.string.generic_button_cancel) { _, which -> report(which) }
            .create()

    /**
     * A dialog restored with a recreated screen finds its listener again among the screen's fragments.
     */
    private fun report(which: Int) {
        (listener ?: parentFragmentManager.fragments.filterIsInstance<DialogResultListener>().firstOrNull())
            ?.onLogoutConfirmed(which)
    }
}
