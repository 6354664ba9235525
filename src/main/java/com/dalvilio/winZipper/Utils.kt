/*
 * Collects stateless helpers for an Android app: launching view and share intents, parsing and
 * formatting dates, turning billing SKU prices into price text, guarded navigation, debounced
 * clicks, resolving a URI to a file path, and a one-shot event wrapper. The SkuUtils methods all
 * end in getText, so every price string has the form "<currency code> <amount>". Several helpers
 * catch exceptions and return an empty string, null or zero instead of throwing, so callers must
 * treat those values as failure.
 */
package com.dalvilio.winZipper

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.documentfile.provider.DocumentFile
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.android.billingclient.api.SkuDetails
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import zip.unzip.fileextractor.zipx.R

object Utils {

    /**
     * Any failure to start the activity, such as no app handling ACTION_VIEW for the URL, is
     * swallowed, so the call just does nothing.
     */
    fun openWeb(mContext: Context, url: String?) {
        try {
            mContext.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        url
                    )
                )
            )
        } catch (e: Exception) {
        }
    }

    fun openWebMap(mContext: Context, url: String?, latitude: String, longitude: String, locationName: String){
        try {
            // Builds a maps query from the coordinates with the name in parentheses, so latitude
            // 40.4 and longitude -3.7 give q=40.4,-3.7(name).
            val uri = "http://maps.google.com/maps?q=$latitude,$longitude($locationName)&iwloc=A&hl=es"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            mContext.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * endString must be non-null whenever searchParameter occurs in value, because it is
     * force-unwrapped there.
     */
    fun getParam(value: String, searchParameter: String, endString: String?): String? {
        return if (value.contains(searchParameter)) {
            val param = value.substring(value.indexOf(searchParameter))
            // Takes the text between the first searchParameter and the next endString after it,
            // e.g. "id=42;x" with "id=" and ";" gives "42", and "id=42" gives "42". When
            // searchParameter is absent the result is "".
            param.substring(searchParameter.length).substringBefore(endString!!)
        } else {
            ""
        }
    }

    /**
     * Null, whitespace-only strings and empty maps, lists or arrays count as empty; any other
     * value, including an empty Set or the number 0, counts as non-empty.
     */
    fun isEmpty(obj: Any?): Boolean {
        if (obj == null) return true
        if (obj is String && obj.trim { it <= ' ' }.isEmpty()) return true
        if (obj is Map<*, *>) return obj.isEmpty()
        if (obj is List<*>) return obj.isEmpty()
        return if (obj is Array<*>) obj.isEmpty() else false
    }

    /**
     * Re-renders a string parsed with the caller's format into the fixed pattern "d MMM yyyy
     * HH:mm"; a string that does not match yields "".
     */
    fun dateToString(strDate: String?, format: SimpleDateFormat): String {
        try {
            val date = format.parse(strDate)
            val nowFormat = SimpleDateFormat("d MMM yyyy HH:mm")
            return nowFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Returns null instead of throwing when the string does not match format.
     */
    fun stringToDate(strDate: String?, format: SimpleDateFormat): Date? {
        try {
            return format.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return null
    }


    object SkuUtils {

        /**
         * priceAmountMicros holds the price times one million, so 4990000 becomes 4.99, printed
         * with the Double's default rendering.
         */
        fun convertPrice(details: SkuDetails): String {
            val price = details.priceAmountMicros / 1000000.0
            return getText(details, "$price")
        }

        /**
         * Derives the price before a percentage discount, e.g. 4.99 with discount 50 gives 100 *
         * 4.99 / 50 = 9.98.
         */
        fun calculateOldPrice(details: SkuDetails, discount: Int): String {
            var price = details.priceAmountMicros / 1000000.0
            val df = DecimalFormat("#.##")
            // English symbols keep a dot as the decimal separator whatever the device locale, and
            // "#.##" rounds to two places and drops trailing zeros, so 9.90 prints as 9.9.
            df.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            price = 100 * price / (100 - discount)
            return getText(details, df.format(price))
        }

        /**
         * Multiplies the current price by a factor, 2.5 by default, so 4.00 prints as 10.
         */
        fun calculateOldPriceStupid(details: SkuDetails, discount: Float = 2.5f): String {
            var price = details.priceAmountMicros / 1000000.0
            val df = DecimalFormat("#.##")
            df.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            price *= discount
            return getText(details, df.format(price))
        }

        /**
         * Spreads the price evenly over period units, e.g. 12.00 over 12 prints as 1.
         */
        fun calculatePeriodPrice(details: SkuDetails, period: Int): String {
            val price = details.priceAmountMicros / 1000000.0
            val df = DecimalFormat("#.##")
            df.decimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH)
            return getText(details, df.format(price / period))
        }

        private fun getText(details: SkuDetails, price: String) =
            details.priceCurrencyCode + " " + price
    }

    /**
     * Opens a share chooser with a plain-text message holding the app name and the store link
     * built from this package name.
     */
    fun Context.shareApp() {
        val appPackageName = packageName
        val url = "https://play.google.com/store/apps/details?id=$appPackageName"

        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, "Welcome to " + getString(R.string.app_name) + " " + url)
            val i = Intent.createChooser(this, getString(R.string.chooser))
            startActivity(i)
        }
    }

    /**
     * Navigates only when the current destination defines the action, so a repeated or late call
     * made after leaving that destination is ignored.
     */
    fun NavController.safeNavigate(direction: NavDirections) {
        if (currentDestination?.getAction(direction.actionId) != null) {
            navigate(direction)
        }
    }

    /**
     * Navigates only while the controller is still at currentDestinationId; with no current
     * destination or a different one the call is dropped.
     */
    fun NavController.safeNavigate(
        currentDestinationId: Int,
        id: Int,
        args: Bundle? = null
    ) {
        currentDestination?.let {
            if (currentDestinationId == it.id) {
                this.navigate(id, args)
            }
        }
    }

    fun NavController.navToPurchaseInsideFragment() {
        val builder = NavOptions.Builder()
        builder.setEnterAnim(android.R.anim.fade_in)
        builder.setExitAnim(android.R.anim.fade_out)
        val args = Bundle()
    }

    /**
     * Runs action at most once per debounceTime milliseconds: with 1200, taps at 0 ms and 800 ms
     * run it once, and a tap at 1300 ms runs it again.
     */
    fun View.blockingClickListener(
        debounceTime: Long = 1200L,
        action: () -> Unit
    ) {
        this.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View) {
                if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
                else action()
                // The time is stamped only for accepted clicks and only after action returns, so
                // the window starts when action finishes.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        })
    }

    /**
     * File URIs return their path directly; otherwise the first column of the URI's own query is
     * read as a document id, its part after the last colon is looked up as an image _ID in
     * MediaStore, and that row's DATA column is returned. Any exception leaves the result as "".
     */
    fun getPathFromUri(uri: Uri?, c: Context): String? {
        var result: String? = ""
        try {
            val documentFile = uri!!.let { DocumentFile.fromSingleUri(c, it) }
            // Only a file URI's path is a file-system path; a content URI goes to MediaStore.
            if(documentFile!= null && uri.scheme == ContentResolver.SCHEME_FILE) {
                return documentFile.uri.path
            }

            val cursor = c.contentResolver.query(uri, null, null, null, null)
            val docId = cursor!!.use { cursor.moveToFirst(); cursor.getString(0) }
            // For an id like "image:35" this keeps "35"; an id without a colon is kept whole,
            // since lastIndexOf gives -1.
            val split = docId.substring(docId.lastIndexOf(":") + 1)

            val cursor2: Cursor? = c.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null,
                MediaStore.Images.Media._ID + " = ? ",
                arrayOf(split),
                null
            )
            val path = cursor2!!.use { cursor2.moveToFirst(); cursor2.getString(cursor2.getColumnIndex(MediaStore.Images.Media.DATA)) }
            result = path

        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Wraps a value so getContentIfNotHandled hands it out once and returns null afterwards, while
     * peekContent always returns it.
     */
    open class Event<out T>(private val content: T) {
        var hasBeenHandled = false
            private set // Allow external read but not write

        /**
         * Returns the content and prevents its use again.
         */
        fun getContentIfNotHandled(): T? {
            return if (hasBeenHandled) {
                null
            } else {
                hasBeenHandled = true
                content
            }
        }

        /**
         * Returns the content, even if it's already been handled.
         */
        fun peekContent(): T = content
    }
}

/**
 * Unlike openWeb, this catches any Throwable and logs it instead of failing.
 */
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

/**
 * Formats milliseconds as a UTC clock time, so 3723000 gives "01:02:03"; hours wrap after a day,
 * so 90000000 gives "01:00:00".
 */
fun convertTimestampToTime(timestamp: Long): String {
    val simpleDateFormat = SimpleDateFormat("HH:mm:ss")
    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    return simpleDateFormat.format(Date(timestamp))
}

/**
 * Returns the package's first install time in epoch milliseconds, or 0 when the package name is
 * not found.
 */
fun Context.getInstallTimeInMillis(): Long {
    var installationTime: Long = 0
    try {
        val packageInfo = packageManager.getPackageInfo(this.packageName, 0)
        installationTime = packageInfo.firstInstallTime

    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return installationTime
}
