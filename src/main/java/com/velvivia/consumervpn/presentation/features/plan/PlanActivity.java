package com.velvivia.consumervpn.presentation.features.plan;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.presentation.base.activity.PresenterActivity;
import com.velvivia.consumervpn.presentation.di.Injector;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.util.ViewBindings;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import u.a.c0.e;
import v.a0.c;
import v.d0.g;
import v.s_2;
import v.y.d.r_2;
import v.y.d.w_2;

public final class PlanActivity extends PresenterActivity<PlanPresenter>
        implements PlanView {

    /**
     * Each binding is read through a getter that passes its slot in propertyDelegates, so the
     * three fields and slots 0 to 2 must stay in the same order.
     */
    private final c textUpdate = ViewBindings.bindView(this, R.id.txt_main_url);
    private final c textVersionName = ViewBindings.bindView(this, R.id.txt_version_name);
    private final c textInfo = ViewBindings.bindView(this, R.id.txt_plan_email);

    /**
     * Left non-private so PlanActivityMembersInjector can assign it directly. It is null until
     * onCreate runs the injector.
     */
    @Inject
    public FeatureNavigator featureNavigator;

    public final FeatureNavigator getFeatureNavigator() {
        return featureNavigator;
    }

    private TextView getTextUpdate() {
        return (TextView) textUpdate.a(this, propertyDelegates[0]);
    }

    private TextView getTextVersionName() {
        return (TextView) textVersionName.a(this, propertyDelegates[1]);
    }

    private TextView getTextInfo() {
        return (TextView) textInfo.a(this, propertyDelegates[2]);
    }

    /**
     * Slot i holds the reference for the i-th bound field. The name strings must match the field
     * and getter names exactly.
     */
    final static g[] propertyDelegates;

    static {
        g[] delegates = new g[3];
        r_2 textUpdateReference = new r_2(PlanActivity.class, "textUpdate", "getTextUpdate()Landroid/widget/TextView;", 0);
        w_2.e(textUpdateReference);
        delegates[0] = textUpdateReference;
        r_2 textVersionNameReference = new r_2(PlanActivity.class, "textVersionName", "getTextVersionName()Landroid/widget/TextView;", 0);
        w_2.e(textVersionNameReference);
        delegates[1] = textVersionNameReference;
        r_2 textInfoReference = new r_2(PlanActivity.class, "textInfo", "getTextInfo()Landroid/widget/TextView;", 0);
        w_2.e(textInfoReference);
        delegates[2] = textInfoReference;
        propertyDelegates = delegates;
    }

    private final u.a.a0.a_2 disposables = new u.a.a0.a_2();

    @Override
    public void attachView() {
        getPresenter().attachView(this);
    }

    /* Private methods */
    /* ----------------------------------------------------------------------- */
    private void observeUpdateClicks() {
        disposables.c(
                s.f.a.d.a_2.a(getTextUpdate())
                        .O(500, TimeUnit.MILLISECONDS)
                        .D(u.a.z.c.a_2.a())
                        .J(new e<s_2>() {
                            @Override
                            public final void accept(s_2 unit) {
                                // Reads featureNavigator at click time, so injection in onCreate
                                // must have happened before the first click.
                                getFeatureNavigator().navigateToUpdate();
                            }
                        })
        );
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_plan);

        // Runs after setContentView and before observeUpdateClicks, so the navigator is set before
        // any click can arrive.
        Injector.INSTANCE.getComponent(this).inject(this);

        getTextUpdate().setMovementMethod(LinkMovementMethod.getInstance());
        getTextVersionName().setText("");

        // Email and product name come from AppPrefs at creation time. Changes made while this
        // screen is open are not shown until it is recreated.
        getTextInfo().setText(getString(R.string.settings_email) + "\n\n" + AppPrefs.getEmail() + "\n\n" +
                getString(R.string.settings_plan) + "\n\n" + AppPrefs.getProductName());

        observeUpdateClicks();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(), undoing in reverse order what onCreate added to
        // disposables.
        disposables.d();

        super.onDestroy();
    }
}
