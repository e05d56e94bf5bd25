/*
 * Provides one shared listener that the change-address dialog uses for its cancel button, which
 * lets the dialog simply close.
 */
package com.velvivia.consumervpn.presentation.features.verification;

import android.content.DialogInterface;

// Dialog button listener that does nothing.
final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

    }
}
