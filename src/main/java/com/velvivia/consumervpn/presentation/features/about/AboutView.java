/*
 * Declares no methods; it only gives AboutPresenter a view type.
 */
package com.velvivia.consumervpn.presentation.features.about;

public interface AboutView {
}
