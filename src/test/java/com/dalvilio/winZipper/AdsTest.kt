/*
 * Robolectric tests of when the app-open ad is loaded or shown and of the settings banner. Before
 * each test the private ad inside the App's MaxAppOpenManager is swapped by reflection for
 * RecordingAd, which only counts calls and is ready when the test says so. foreground drives a
 * screen and the process lifecycle through start and stop, and each test then compares the load
 * and show counts with what the tutorial flag, the purchase state and the screen on top allow.
 */
package com.dalvilio.winZipper

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.applovin.mediation.ads.MaxAdView
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk
import com.dalvilio.winZipper.activity.App
import com.dalvilio.winZipper.activity.MainActivity
import com.dalvilio.winZipper.activity.OfferLongreadActivity
import com.dalvilio.winZipper.activity.SettingActivity
import com.dalvilio.winZipper.activity.SplashScreenActivity
import com.dalvilio.winZipper.activity.SubscriptionLongreadComplexActivity
import com.dalvilio.winZipper.ad.MaxAppOpenManager
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs
import com.google.firebase.FirebaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import zip.unzip.fileextractor.zipx.R

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * The cast holds only while Robolectric builds the manifest's App class as the application.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    private val prefs = SharedPrefs(app)

    /** An app-open ad that the test makes ready itself, counting the loads and shows asked of it. */
    private class RecordingAd(context: Context) : MaxAppOpenAd("test", context) {
        // Set by the test; showAd clears it, so each further show needs the test to set it again.
        var ready = false
        var loads = 0
        var shows = 0

        override fun isReady() = ready

        override fun loadAd() {
            loads++
        }

        override fun showAd() {
            shows++
            ready = false
        }
    }

    private lateinit var ad: RecordingAd

    @Before
    fun recordTheAppOpenAd() {
        setStorageAccess(false)
        // Reads the private appOpenManager field of App; renaming either reflected field makes
        // every test fail in setup.
        val manager = App::class.java.getDeclaredField("appOpenManager").apply { isAccessible = true }.get(app)
        ad = RecordingAd(app)
        // After this swap every load and show the manager asks for lands on the recording ad.
        MaxAppOpenManager::class.java.getDeclaredField("appOpenAd").apply { isAccessible = true }.set(manager, ad)
    }

    /**
     * Brings the app to the foreground with [screen] on top, then sends it to the background. The
     * process lifecycle is a singleton that outlives each test's application, so the test moves it.
     */
    private fun <T : android.app.Activity> foreground(screen: ActivityController<T>) {
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The screen is created and resumed before ON_START, so the manager sees it on top when
        // the app comes to the foreground; it is paused and stopped before ON_STOP.
        screen.setup()
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        screen.pause().stop()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    @Test
    fun appStartsWithTheManifestsComponentsAndTheAppOpenManager() {
        startManifestProviders()
        assertNotNull(app.billingHelper)
        assertTrue(AppLovinSdk.getInstance(app).isInitialized)
        assertNotNull(FirebaseApp.getInstance())
        FireAnalytics.sendEvent("zip_main_open")
        // Starting the app alone loads no ad.
        assertEquals(0, ad.loads)

        foreground(Robolectric.buildActivity(SplashScreenActivity::class.java))
        // Before the tutorial is finished, the splash screen in the foreground neither loads nor
        // shows.
        assertEquals(listOf(0, 0), listOf(ad.loads, ad.shows))
    }

    @Test
    fun freeUserAfterTheTutorialGetsAReadyAdOrALoad() {
        prefs.setTutorialFinished(true)
        prefs.setPrivacyPolicyLinkChecked(true)
        foreground(Robolectric.buildActivity(MainActivity::class.java))
        // With the tutorial done and no ready ad, coming to the foreground asks for one load and
        // shows nothing.
        assertEquals(listOf(1, 0), listOf(ad.loads, ad.shows))

        ad.ready = true
        foreground(Robolectric.buildActivity(MainActivity::class.java))
        // A ready ad is shown without a further load, taking shows to 1.
        assertEquals(listOf(1, 1), listOf(ad.loads, ad.shows))

        ad.ready = true
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java)
        foreground(splash)
        // A fresh splash screen brought to the foreground with a ready ad also shows it.
        assertEquals(2, ad.shows)
        ad.ready = true
        splash.start()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START)
        // Starting the same splash again while it is on top leaves shows at 2 even with a ready
        // ad.
        assertEquals(2, ad.shows)
        splash.stop()
        ad.ready = true
        foreground(Robolectric.buildActivity(SubscriptionLongreadComplexActivity::class.java))
        foreground(Robolectric.buildActivity(OfferLongreadActivity::class.java))
        // Neither paywall screen shows the ready ad or loads one, so the counts stay at 1 load and
        // 2 shows.
        assertEquals(listOf(1, 2), listOf(ad.loads, ad.shows))
    }

    @Test
    fun noAppOpenAdBeforeTheTutorialOrForAProUser() {
        // The ad is ready but the tutorial is not finished, so nothing may be shown.
        ad.ready = true
        foreground(Robolectric.buildActivity(MainActivity::class.java))
        prefs.setTutorialFinished(true)
        // Delivers an OK update with a purchased product, making the user pro before the second
        // foreground.
        app.billingHelper.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
            listOf(Purchase("""{"productId":"sub_zip_after_1_year","purchaseState":0,"purchaseToken":"t","acknowledged":true}""", "s")))
        foreground(Robolectric.buildActivity(MainActivity::class.java))
        assertEquals(listOf(0, 0), listOf(ad.loads, ad.shows))
    }

    @Test
    fun settingsBannerStaysHiddenWhileNoAdHasLoaded() {
        // No ad can load under Robolectric, so the banner container holds its MaxAdView but stays
        // GONE.
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val banner = settings.findViewById<ViewGroup>(R.id.fl_banner)
        assertTrue(banner.getChildAt(0) is MaxAdView)
        assertEquals(android.view.View.GONE, banner.visibility)
    }
}
