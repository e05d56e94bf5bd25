/*
 * Empty view contract for the plan screen, implemented by PlanActivity.
 */
package com.velvivia.consumervpn.presentation.features.plan;

public interface PlanView {
}
