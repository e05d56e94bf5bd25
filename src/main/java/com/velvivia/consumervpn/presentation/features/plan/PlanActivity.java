/*
 * Shows the stored email and product name from AppPrefs on the plan screen, and opens the update
 * screen when the update text is tapped. onCreate sets the layout, injects the FeatureNavigator,
 * fills the text views through Kotlin-style view delegates and subscribes to taps. onDestroy
 * disposes that subscription. The presenter receives this activity as its PlanView through
 * attachView.
 */
package com.velvivia.consumervpn.presentation.features.plan;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.altervpn.android.R;
import com.velvivia.consumervpn.AppPrefs;
import com.velvivia.consumervpn.presentation.base.activity.PresenterActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;
import com.velvivia.consumervpn.presentation.util.ViewBindings;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class PlanActivity extends PresenterActivity<PlanPresenter>
        implements PlanView {

    /**
     * View delegates are read only through the getters below, each with its own propertyDelegates
     * slot: 0, 1 and 2 in declaration order.
     */
    private final ReadOnlyProperty textUpdate = ViewBindings.bindView(this, R.id.txt_main_url);
    private final ReadOnlyProperty textVersionName = ViewBindings.bindView(this, R.id.txt_version_name);
    private final ReadOnlyProperty textInfo = ViewBindings.bindView(this, R.id.txt_plan_email);

    /**
     * Left non-private so PlanActivity_MembersInjector can assign it directly. It is null until
     * onCreate runs the injector.
     */
    @Inject
    public FeatureNavigator featureNavigator;

    public final FeatureNavigator getFeatureNavigator() {
        return featureNavigator;
    }

    private TextView getTextUpdate() {
        return (TextView) textUpdate.getValue(this, propertyDelegates[0]);
    }

    private TextView getTextVersionName() {
        return (TextView) textVersionName.getValue(this, propertyDelegates[1]);
    }

    private TextView getTextInfo() {
        return (TextView) textInfo.getValue(this, propertyDelegates[2]);
    }

    /**
     * Property references handed to ReadOnlyProperty.getValue. The index order must match the
     * getters: 0 textUpdate, 1 textVersionName, 2 textInfo.
     */
    final static KProperty[] propertyDelegates;

    static {
        KProperty[] delegates = new KProperty[3];
        // Each reference names the delegate field and the JVM signature of its getter. Swapping
        // slots would make a getter pass another field's reference.
        PropertyReference1Impl textUpdateReference = new PropertyReference1Impl(PlanActivity.class, "textUpdate", "getTextUpdate()Landroid/widget/TextView;", 0);
        Reflection.property1(textUpdateReference);
        delegates[0] = textUpdateReference;
        PropertyReference1Impl textVersionNameReference = new PropertyReference1Impl(PlanActivity.class, "textVersionName", "getTextVersionName()Landroid/widget/TextView;", 0);
        Reflection.property1(textVersionNameReference);
        delegates[1] = textVersionNameReference;
        PropertyReference1Impl textInfoReference = new PropertyReference1Impl(PlanActivity.class, "textInfo", "getTextInfo()Landroid/widget/TextView;", 0);
        Reflection.property1(textInfoReference);
        delegates[2] = textInfoReference;
        propertyDelegates = delegates;
    }

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void attachView() {
        // Hands this activity to the presenter as its PlanView. PlanPresenterImpl routes that
        // through PlanPresenterDefaults, which rejects a null view.
        getPresenter().attachView(this);
    }

    /* Private methods */
    /* ----------------------------------------------------------------------- */
    private void observeUpdateClicks() {
        // Only the first tap in each 500 ms window navigates: taps at 0, 200 and 650 ms open the
        // update screen twice. The subscription is held in disposables so onDestroy can end it.
        disposables.add(
                RxView.clicks(getTextUpdate())
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Unit>() {
                            @Override
                            public final void accept(Unit unit) {
                                getFeatureNavigator().navigateToUpdate();
                            }
                        })
        );
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any view getter runs, since the delegates resolve their
        // views from it.
        setContentView(R.layout.activity_plan);

        // Injection fills featureNavigator before the click subscription below can call it.
        ComponentHolder.INSTANCE.component(this).inject(this);

        // LinkMovementMethod makes link spans in the update text respond to taps.
        getTextUpdate().setMovementMethod(LinkMovementMethod.getInstance());
        getTextVersionName().setText("");

        // Builds four parts separated by blank lines: the email label, the stored email, the plan
        // label and the product name.
        getTextInfo().setText(getString(R.string.settings_email) + "\n\n" + AppPrefs.getEmail() + "\n\n" +
                getString(R.string.settings_plan) + "\n\n" + AppPrefs.getProductName());

        observeUpdateClicks();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops tap callbacks from reaching a destroyed activity.
        disposables.dispose();

        super.onDestroy();
    }
}
