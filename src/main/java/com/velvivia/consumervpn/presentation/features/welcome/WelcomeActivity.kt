/*
 * Runs the onboarding screen: a three-page swipeable pager with a dots indicator, plus three
 * tappable views whose throttled taps are forwarded to the presenter. The presenter answers
 * through the view methods, which navigate via the injected navigator or show a toast. Injection
 * in onCreate must come before any tap can reach the navigator. Click subscriptions live in one
 * CompositeDisposable that is disposed in onDestroy, and view lookups go through a small id-keyed
 * cache.
 */
package com.velvivia.consumervpn.presentation.features.welcome

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.altervpn.android.R
import com.jakewharton.rxbinding3.view.clicks
import com.google.android.material.button.MaterialButton
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.velvivia.consumervpn.CustomDurationViewerPager
import com.velvivia.consumervpn.ViewIds
import com.velvivia.consumervpn.presentation.di.ComponentHolder
import com.velvivia.consumervpn.presentation.common.OnboardingPageOneFragment
import com.velvivia.consumervpn.presentation.common.OnboardingPageThreeFragment
import com.velvivia.consumervpn.presentation.common.OnboardingPageTwoFragment
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator
import com.velvivia.consumervpn.presentation.base.activity.PresenterActivity
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WelcomeActivity : PresenterActivity<WelcomePresenter>(), WelcomeView {

    private var viewPager: CustomDurationViewerPager? = null
    private var dotsIndicator: SpringDotsIndicator? = null

    /**
     * Set by the inject call in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var featureNavigator: FeatureNavigator<*>

    /**
     * Created lazily on the first findCachedView call and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Holds every click subscription made in onCreate so that onDestroy can release them together.
     */
    private val disposables = CompositeDisposable()

    override fun attachView() {
        presenter().attachView(this)
    }

    override fun showLogin() {
        featureNavigator.navigateToLogin()
    }

    override fun showSignUp() {
        featureNavigator.navigateToSignUp()
    }

    override fun showTerms() {

        // Shows a short toast instead of opening any content.
        Toast.makeText(this, getString(R.string.error_links_not_supported), Toast.LENGTH_SHORT)
            .show()
    }

    override fun showSkipDialog() {
        // The dialog's callback reports back through the presenter's onTermsClicked.
        featureNavigator.showSkipDialog {
            presenter().onTermsClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_welcome)
        // Runs after setContentView and before the click subscriptions, so featureNavigator is set
        // before any tap can use it.
        ComponentHolder.component(this).inject(this)

        val pagerAdapter = WelcomePagerAdapter(
            supportFragmentManager
        )
        viewPager = findViewById<CustomDurationViewerPager>(R.id.pager)
        viewPager?.setScrollDurationFactor(3.0)
        viewPager?.adapter = pagerAdapter
        dotsIndicator = findViewById<SpringDotsIndicator>(R.id.dots_indicator)
        // The cast throws if the pager id was not found and viewPager is null.
        dotsIndicator?.setViewPager(viewPager as CustomDurationViewerPager)
        viewPager?.currentItem = 0
        // All three callbacks are empty, so page changes trigger nothing here.
        viewPager?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        findCachedView<MaterialButton>(ViewIds.btn_login).run {
            disposables.add(
                this.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    presenter().onSignUpClicked()
                }
            )
        }

        findCachedView<MaterialButton>(ViewIds.btn_prueba).run {

            disposables.add(
                this.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    presenter().onSkipClicked()
                }
            )
        }

        findCachedView<TextView>(ViewIds.txt_privacy).run {

            disposables.add(
                this.clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    presenter().onLoginClicked()
                }
            )
        }
    }

    /**
     * The adapter builds each page's fragment on demand through getItem, and getCount fixes the
     * page count at three.
     */
    class WelcomePagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return 3
        }

        override fun getItem(position: Int): Fragment {
            if (position == 0) {
                return OnboardingPageOneFragment()
            }

            if (position == 1) {
                return OnboardingPageTwoFragment()
            }

            if (position == 2) {
                return OnboardingPageThreeFragment()
            }
            // Any position outside 0..2 falls back to the first page.
            return OnboardingPageOneFragment()
        }
    }

    override fun onDestroy() {
        // Disposing first stops click callbacks before the activity finishes being torn down.
        disposables.dispose()
        super.onDestroy()
    }

    // Looks up a view by id once and keeps it for later calls.
    fun <T : View> findCachedView(key: Int): T {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache?.get(key)
        // A cached null counts as a miss, so an id that was not found is looked up again on every
        // call.
        if (view == null) {
            view = findViewById<T?>(key)
            viewCache!![key] = view
        }
        // The cast is unchecked, so a wrong T surfaces as a ClassCastException at the caller.
        return view as T
    }

}
