package com.dalvilio.winZipper

import android.view.View
import com.dalvilio.winZipper.activity.App
import com.dalvilio.winZipper.activity.SplashScreenActivity
import org.junit.Assert.assertEquals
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
        setStorageAccess(false)
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.getInstance())
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        val loader = splash.findViewById<View>(R.id.pb_loading)
        val start = splash.findViewById<View>(R.id.btn_get_started)
        assertEquals(View.VISIBLE, loader.visibility)
        assertEquals(View.GONE, start.visibility)
        println("First screen: " + visibleTexts(splash.window.decorView))

        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(View.GONE, loader.visibility)
        assertEquals(View.VISIBLE, start.visibility)
        println("After 5 s: " + visibleTexts(splash.window.decorView))
    }
}
