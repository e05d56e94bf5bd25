/*
 * Shows the expired-account alert with retry and cancel buttons and passes each press to one
 * optional Listener. onCreateDialog makes this fragment the click handler of both buttons, so
 * every press reaches onClick. onClick maps the button to its label resource, notifies the
 * listener, then dismisses. The listener is read at click time, so one set after the dialog is
 * shown still gets the press.
 */
package com.velvivia.consumervpn.presentation.common.expiredaccount;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.altervpn.android.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two-button dialog that reports the string resource of the pressed button to the listener, then
 * runs dismiss().
 */
public final class ExpiredAccountDialog extends DialogFragment implements DialogInterface.OnClickListener {
  private ExpiredAccountDialog.Listener listener;
  private HashMap viewCache;

  public interface Listener {
    void onButtonClicked(int buttonTextRes);
  }

  public Dialog onCreateDialog(Bundle savedInstanceState) {
    String nullCheckMessage;
    Dialog dialog;
    // When getContext() is null, the alert is not built and the superclass dialog is used instead.
    if (this.getContext() != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.requireContext());
      builder.setTitle(R.string.home_dialog_expired_account_title);
      builder.setMessage(R.string.home_dialog_expired_account_message);
      builder.setPositiveButton(R.string.home_dialog_expired_account_retry, this);
      builder.setNegativeButton(R.string.home_dialog_expired_account_cancel, this);
      builder.setCancelable(false);
      dialog = builder.create();
      // Names the expression in the error that the check below raises when dialog is null.
      nullCheckMessage = "AlertDialog.Builder(requ\u2026                .create()";
    } else {
      dialog = super.onCreateDialog(savedInstanceState);
      nullCheckMessage = "super.onCreateDialog(savedInstanceState)";
    }

    // Throws instead of returning null, with nullCheckMessage naming the branch that produced the
    // dialog.
    Intrinsics.checkNotNullExpressionValue(dialog, nullCheckMessage);
    return dialog;
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  /**
   * Passing null stops the callbacks, but clicks still run dismiss().
   */
  public final void setListener(ExpiredAccountDialog.Listener listener) {
    this.listener = listener;
  }

  public void onClick(DialogInterface dialog, int which) {
    ExpiredAccountDialog.Listener currentListener;
    // Any other which value notifies no listener.
    if (which != DialogInterface.BUTTON_NEGATIVE) {
      if (which == DialogInterface.BUTTON_POSITIVE && this.listener != null) {
        currentListener = this.listener;
        if (currentListener != null) {
          // Example: retry (BUTTON_POSITIVE, -1) passes home_dialog_expired_account_retry, and
          // cancel (-2) passes home_dialog_expired_account_cancel, the same resources used as the
          // button labels.
          currentListener.onButtonClicked(R.string.home_dialog_expired_account_retry);
        }
      }
    } else if (this.listener != null) {
      currentListener = this.listener;
      if (currentListener != null) {
        currentListener.onButtonClicked(R.string.home_dialog_expired_account_cancel);
      }
    }

    // Runs after the listener returns, so the listener is called while the dialog is still
    // showing.
    this.dismiss();
  }

  public void onDestroyView() {
    super.onDestroyView();
    // Empties the cache after the superclass has torn down the view.
    this.clearViewCache();
  }
}
