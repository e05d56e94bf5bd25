/*
 * Declares no methods, so the presenter has nothing to call on the support screen.
 */
package com.velvivia.consumervpn.presentation.features.support;

public interface ContactSupportView {
}
