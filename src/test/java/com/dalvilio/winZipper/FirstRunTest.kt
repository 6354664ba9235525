/*
 * Robolectric tests walk the app's first run: splash screen, storage permission screen, the
 * onboarding pager with its full-screen-intent dialog and paywall, and the privacy policy on the
 * main screen. Each test builds activities with Robolectric, drives clicks and the main looper,
 * then checks which screens were opened through startedScreens, which drains the recorded intents
 * so each later call sees only new starts. Storage access is set with setStorageAccess before a
 * screen reads it. Tutorial and policy flags go through SharedPrefs, so a flag written by one
 * activity steers the next one built in the same test.
 */
package com.dalvilio.winZipper

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvilio.winZipper.activity.MainActivity
import com.dalvilio.winZipper.activity.OfferLongreadActivity
import com.dalvilio.winZipper.activity.OnBoardingActivity
import com.dalvilio.winZipper.activity.PermissionActivity
import com.dalvilio.winZipper.activity.PrivacyPolicyActivity
import com.dalvilio.winZipper.activity.SplashScreenActivity
import com.dalvilio.winZipper.activity.SubscriptionLongreadComplexActivity
import com.dalvilio.winZipper.dialog.FullScreenDialog
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import zip.unzip.fileextractor.zipx.R
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Reads the same preferences the screens use, so flags set here steer the next activity and
     * flags saved by a screen can be asserted.
     */
    private val prefs = SharedPrefs(app)

    @Before
    fun resetSession() {
        // FullScreenDialog keeps isShowedInThisSession as a static field, which can outlive one
        // test; setBoolean(null, false) writes the static value, so the dialog is free to show
        // again in every test.
        FullScreenDialog::class.java.getDeclaredField("isShowedInThisSession").apply { isAccessible = true }.setBoolean(null, false)
    }

    /**
     * Builds the splash through setup, advances the main looper five seconds (the wait that the
     * back-press test also relies on) and returns the activity with its start button.
     */
    private fun startSplash(): Pair<SplashScreenActivity, View> {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        return splash to splash.findViewById(R.id.btn_get_started)
    }

    @Test
    fun splashRoutesByStorageAccessAndTutorial() {
        setStorageAccess(false)
        var (splash, start) = startSplash()
        // With storage access refused, the splash asks for the notification permission alone;
        // single() fails if any other permission was requested with it.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(splash).lastRequestedPermission.requestedPermissions.single())
        start.performClick()
        // Without all-files access the button opens PermissionActivity, and the splash is not
        // finished.
        assertEquals(listOf(PermissionActivity::class.java.name), startedScreens(splash))
        assertFalse(splash.isFinishing)

        setStorageAccess(true)
        // No looper idling here: with access granted, the splash opens onboarding and finishes
        // during setup, before any delay.
        splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        assertEquals(listOf(OnBoardingActivity::class.java.name), startedScreens(splash))
        assertTrue(splash.isFinishing)

        // Once the tutorial is done nothing starts on its own; only the button click opens
        // MainActivity and finishes the splash.
        prefs.setTutorialFinished(true)
        startSplash().let { (finishedSplash, button) ->
            assertEquals(emptyList<String>(), startedScreens(finishedSplash))
            button.performClick()
            assertEquals(listOf(MainActivity::class.java.name), startedScreens(finishedSplash))
            assertTrue(finishedSplash.isFinishing)
        }
    }

    @Test
    fun backBeforeFiveSecondsCancelsTheStartButton() {
        setStorageAccess(false)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // Back is pressed inside the five-second wait, so the start button is still GONE after the
        // wait has passed.
        splash.onBackPressed()
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(View.GONE, splash.findViewById<View>(R.id.btn_get_started).visibility)
    }

    @Test
    fun permissionScreenClosesOnceAllFilesAccessIsGranted() {
        setStorageAccess(false)
        val screen = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.btnAllowPermission).performClick()
        // The allow button starts the system all-files access settings for a result; the recorded
        // intent is handed back below as if the user returned.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.action)

        // Returning with RESULT_CANCELED while access is still refused shows a toast and keeps the
        // screen open.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Allow permission for storage access!", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)

        // With access now granted, the returned result closes the screen without starting any
        // other app screen.
        setStorageAccess(true)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(screen.isFinishing)
        assertEquals(emptyList<String>(), startedScreens(screen))
    }

    @Test
    fun onboardingShowsFourPagesThenTheDialogThenAPaywall() {
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = onboarding.binding.vp
        val next = onboarding.binding.btnNext
        val titles = mutableListOf<String>()
        // Pages 0 to 3: each pass idles so the pager settles, checks the current page, takes the
        // page view from the pager's first child (a RecyclerView) and joins its visible texts.
        // Next is clicked only between pages, so the click below is the first to leave page 3.
        for (page in 0..3) {
            ShadowLooper.idleMainLooper()
            assertEquals(page, pager.currentItem)
            val pageView = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(page)!!.itemView
            assertNotNull(pageView.findViewById<ImageView>(R.id.iv_logo).drawable)
            titles += visibleTexts(pageView).joinToString("\n")
            if (page < 3) next.performClick()
        }
        // Pages 0, 1 and 3 must show just their title string; page 2 shows three bullet lines of
        // formats, joined by newlines.
        assertEquals(listOf(app.getString(R.string.ob_title_0), app.getString(R.string.ob_title_1),
            "• Zip, Jar and Apk\n• Rar and 7z\n• Tar, Tar.gz, Tar.bz2 and Tar.xz", app.getString(R.string.ob_title_3)), titles)

        // Android 14+ without full-screen intents: the dialog asks first, once a session.
        next.performClick()
        ShadowLooper.idleMainLooper()
        // single() makes sure exactly one dialog fragment was added. The tutorial flag is still
        // false, so the dialog comes before onboarding ends.
        val dialog = onboarding.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(dialog.dialog!!.isShowing)
        assertFalse(prefs.tutorialFinished)
        // Closing the dialog with its close icon and pressing next again completes the tutorial:
        // the flag is saved, onboarding finishes and a paywall opens.
        dialog.dialog!!.findViewById<View>(R.id.iv_close_fsi).performClick()

        next.performClick()
        assertTrue(prefs.tutorialFinished)
        assertTrue(onboarding.isFinishing)
        val paywall = shadowOf(onboarding).nextStartedActivity
        // Either paywall screen is accepted, but it must carry OPEN_TYPE set to AFTER_TUTORIAL.
        assertTrue(paywall.component!!.className in listOf(OfferLongreadActivity::class.java.name, SubscriptionLongreadComplexActivity::class.java.name))
        assertEquals("AFTER_TUTORIAL", paywall.getStringExtra("OPEN_TYPE"))
    }

    @Test
    fun fullScreenDialogFallsBackToTheNotificationSettings() {
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // Registers a settings activity that answers ACTION_APP_NOTIFICATION_SETTINGS in the
        // default category. checkActivities(true) turns on Robolectric's check that a started
        // intent resolves, so the confirm click has to produce an intent this activity answers.
        val settings = ComponentName("com.android.settings", "AppNotificationSettings")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        shadowOf(app.packageManager).addIntentFilterForActivity(settings,
            IntentFilter(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app).checkActivities(true)
        // tryShow is called directly rather than through the pager, and returns true because it
        // shows the dialog.
        assertTrue(FullScreenDialog.tryShow(onboarding, onboarding.supportFragmentManager))
        ShadowLooper.idleMainLooper()
        val dialog = onboarding.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // Confirm opens notification settings for this app's package.
        dialog.dialog!!.findViewById<View>(R.id.btn_confirm).performClick()
        val opened = shadowOf(onboarding).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(app.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    @Test
    fun privacyPolicyShowsOnTheMainScreenUntilAccepted() {
        setStorageAccess(true)
        // With storage granted and the policy not yet accepted, the main screen opens
        // PrivacyPolicyActivity at once.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf(PrivacyPolicyActivity::class.java.name), startedScreens(main))

        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        policy.findViewById<TextView>(R.id.linkTextViewPrivacy).performClick()
        // Each link opens a view intent whose URL ends with the page name. peekNextStartedActivity
        // looks without removing, so the next line still takes that same intent.
        assertTrue(shadowOf(policy).nextStartedActivity.dataString!!.endsWith("Privacy-Policy.html"))
        policy.findViewById<TextView>(R.id.linkTextViewTerms).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(policy).peekNextStartedActivity().action)
        assertTrue(shadowOf(policy).nextStartedActivity.dataString!!.endsWith("Terms-of-use.html"))
        // Get started saves acceptance and closes the policy; a new main screen then opens no app
        // screen.
        policy.findViewById<View>(R.id.getStarted).performClick()
        assertTrue(prefs.isPrivacyPolicyLinkChecked)
        assertTrue(policy.isFinishing)

        val mainAgain = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(emptyList<String>(), startedScreens(mainAgain))
    }
}
