package com.dalvilio.winZipper

import android.app.Activity
import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Robolectric's storage manager lists no volumes, so Environment.isExternalStorageManager() needs one
 * added; all-files access is then granted or refused through app ops, as the system settings do.
 */
fun setStorageAccess(granted: Boolean) {
    ShadowEnvironment.addExternalDir("storage")
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
        if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED
    )
}

/** The texts of the visible text views under [view], in layout order. */
fun visibleTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Runs the main looper until [done] holds; background callbacks get up to five seconds. */
fun idleUntil(done: () -> Boolean) {
    for (attempt in 0 until 250) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("condition not reached")
}

/** The app's own screens that [activity] started since the last call, in order. */
fun startedScreens(activity: Activity): List<String> =
    generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }
        .filter { it.startsWith("com.dalvilio") }.toList()

/** Android creates the manifest's content providers as the process starts; Robolectric waits for their first use. */
fun startManifestProviders() {
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
        app.contentResolver.acquireContentProviderClient(it.authority)!!.close()
    }
}
