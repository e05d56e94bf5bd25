/*
 * Adds nothing to BasePresenter, so the support screen has no presenter logic.
 */
package com.velvivia.consumervpn.presentation.features.support;

import com.velvivia.consumervpn.presentation.common.BasePresenter;

public final class ContactSupportPresenter extends BasePresenter<ContactSupportView> {
}
