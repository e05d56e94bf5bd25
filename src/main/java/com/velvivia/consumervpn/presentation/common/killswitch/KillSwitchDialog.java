/*
 * Shows the kill switch alert with a take-me-there button and a cancel button and reports the
 * press to an optional KillSwitchActionListener. onCreateDialog makes this fragment the click
 * handler of both buttons, so every press reaches onClick. onClick passes the button constant and
 * a fixed tag to the listener, reading it at that moment, then dismisses. Instances come from
 * newInstance, either directly or through Companion.
 */
package com.velvivia.consumervpn.presentation.common.killswitch;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.altervpn.android.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class KillSwitchDialog extends DialogFragment implements DialogInterface.OnClickListener {
    private KillSwitchActionListener listener;
    private HashMap viewCache;
    /**
     * Companion's constructor is private, so only code inside KillSwitchDialog can create one.
     */
    public static final Companion Companion = new Companion();

    // The form Kotlin callers use: they can't reach the Companion field, which a nested class shadows.
    public static KillSwitchDialog newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        public final KillSwitchDialog newInstance() {
            return new KillSwitchDialog();
        }

        private Companion() {
        }

    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Stays null when no context is available, which sends control to the superclass fallback
        // below.
        Dialog dialog = null;
        Context context = this.getContext();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.kill_switch_dialog_label_title);
            builder.setMessage(R.string.kill_switch_dialog_label_message);
            builder.setPositiveButton(R.string.kill_switch_dialog_button_take_me_there, this);
            builder.setNegativeButton(R.string.generic_button_cancel, this);
            builder.setCancelable(false);
            dialog = builder.create();
        }

        if (dialog == null) {
            dialog = super.onCreateDialog(savedInstanceState);
            // Throws, with this text as the message, if the superclass also returns null.
            Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        }

        return dialog;
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Read in onClick at press time, so a listener set after the dialog is shown still gets the
     * press; null stops callbacks.
     */
    public final void setListener(KillSwitchActionListener listener) {
        this.listener = listener;
    }

    public void onClick(DialogInterface dialog, int which) {
        KillSwitchActionListener listener;
        // The button is passed on unchanged as actionCode. Other values skip the listener.
        switch(which) {
            case DialogInterface.BUTTON_NEGATIVE:
                if (this.listener != null) {
                    listener = this.listener;
                    if (listener != null) {
                        // Example: cancel gives actionCode BUTTON_NEGATIVE (-2) with tag
                        // consumer:KillSwitchDialogTag, and take-me-there gives BUTTON_POSITIVE
                        // (-1) with the same tag.
                        listener.onActionSelected(DialogInterface.BUTTON_NEGATIVE, "consumer:KillSwitchDialogTag");
                    }
                }
                break;
            case DialogInterface.BUTTON_POSITIVE:
                if (this.listener != null) {
                    listener = this.listener;
                    if (listener != null) {
                        listener.onActionSelected(DialogInterface.BUTTON_POSITIVE, "consumer:KillSwitchDialogTag");
                    }
                }
        }

        // After dismiss(), onDismiss is called directly with the clicked dialog. A null dialog skips that
        // call.
        this.dismiss();
        if (dialog != null) {
            this.onDismiss(dialog);
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache after the superclass has torn down the view.
        clearViewCache();
    }
}
