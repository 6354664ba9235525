/*
 * Robolectric tests of app start-up and of the layouts behind the generated view bindings. The
 * first test checks that the launcher intent opens SplashScreenActivity, whose loader gives way to
 * the start button after five seconds of main-looper time. The second inflates each named binding
 * class by reflection.
 */
package com.dalvilio.winZipper

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dalvilio.winZipper.activity.App
import com.dalvilio.winZipper.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import zip.unzip.fileextractor.zipx.R
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherShowsLoaderThenStartButtonAfterFiveSeconds() {
        startManifestProviders()
        setStorageAccess(false)
        val app = RuntimeEnvironment.getApplication()
        // Robolectric's application and App.getInstance are the same object.
        assertSame(app, App.getInstance())
        // The launcher intent comes from the manifest, so this checks that SplashScreenActivity is
        // the launcher entry.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        val loader = splash.findViewById<View>(R.id.pb_loading)
        val start = splash.findViewById<View>(R.id.btn_get_started)
        assertEquals(View.VISIBLE, loader.visibility)
        assertEquals(View.GONE, start.visibility)
        // Prints the visible texts for reading in the test output; it asserts nothing.
        println("First screen: " + visibleTexts(splash.window.decorView))

        // Moves the main looper's clock 5 s ahead so delayed work on the splash runs; the loader
        // is then GONE and the start button VISIBLE.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(View.GONE, loader.visibility)
        assertEquals(View.VISIBLE, start.visibility)
        println("After 5 s: " + visibleTexts(splash.window.decorView))
    }

    @Test
    fun everyViewBindingFindsItsViewsInItsLayout() {
        // The compress dialog's text fields are Material components, which need a Material theme.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light))
        // Each name is a generated binding class in the databinding package of this app's layouts.
        for (name in listOf(
            "ActivityOfferLongreadBinding", "ActivityOnBoardingBinding", "ActivityPermissionBinding",
            "ActivityPrivacyPolicyBinding", "ActivityRemoveAdBinding", "ActivitySettingBinding",
            "ActivitySplashBinding", "ActivityStartBinding", "ActivitySubscriptionLongreadComplexBinding",
            "CreateCompressFileAlertDialogLayoutBinding", "DialogFullscreenIntentBinding",
            "FastscrollerBinding", "FragmentDirectoryBinding", "FragmentOnBoardingBinding"
        )) {
            val binding = Class.forName("com.dalvilio.winZipper.officeWork.officereader.databinding.$name")
            // inflate is static, so invoke takes null as the receiver; a generated binding throws
            // when its layout lacks a view it binds, which fails the test under that class name.
            assertNotNull(name, (binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding).root)
        }
    }
}
