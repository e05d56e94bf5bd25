/*
 * Adds nothing to BasePresenter; it only fixes its view type to AboutView.
 */
package com.velvivia.consumervpn.presentation.features.about;

import com.velvivia.consumervpn.presentation.common.BasePresenter;

public final class AboutPresenter extends BasePresenter<AboutView> {
}
