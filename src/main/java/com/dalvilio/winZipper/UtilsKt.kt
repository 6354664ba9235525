package com.dalvilio.winZipper

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import android.view.View
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

fun Context.openSite(url: String) {
    try {
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            startActivity(this)
        }
    } catch (e: Throwable) {
        Log.d("d", "d")
    }
}

fun View.makeGone() {
    this.visibility = View.GONE
}

fun View.makeVisible() {
    this.visibility = View.VISIBLE
}

fun convertTimestampToTime(timestamp: Long): String {
    val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
    // UTC keeps the device offset out, so 3723000 ms prints as "01:02:03". It wraps after 24
    // hours.
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat.format(Date(timestamp))
}

fun Context.getInstallTimeInMillis(): Long {
    var installationTime: Long = 0
    try {
        val packageInfo = packageManager.getPackageInfo(this.packageName, 0)
        installationTime = packageInfo.firstInstallTime

    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    // Stays 0 when the package lookup fails.
    return installationTime
}
