/*
 * Robolectric tests of the paywalls, the remove-ads screen and the subscriber-only setting, plus
 * the price and time formatting they use. OfferedProducts replaces App.billingHelper to answer
 * product queries with fixed SkuDetails and to record the products whose purchase flow starts, and
 * deliverPurchase then feeds a purchase back through onPurchasesUpdated. Tests check the prices
 * and texts the screens show, the product bought and that a completed purchase finishes the screen
 * and opens MainActivity.
 */
package com.dalvilio.winZipper

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.dalvilio.winZipper.activity.App
import com.dalvilio.winZipper.activity.MainActivity
import com.dalvilio.winZipper.activity.OfferLongreadActivity
import com.dalvilio.winZipper.activity.RemoveAdActivity
import com.dalvilio.winZipper.activity.SettingActivity
import com.dalvilio.winZipper.activity.SubscriptionLongreadComplexActivity
import com.dalvilio.winZipper.billing.BillingHelper
import com.dalvilio.winZipper.sharedPrefs.SharedPrefs
import com.dalvilio.winZipper.utility.Const
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class BillingTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val prefs = SharedPrefs(app)

    /** Answers product queries with the test's own product details and records the flows started. */
    private class OfferedProducts(app: App, private val products: List<SkuDetails>) : BillingHelper(app) {
        val bought = mutableListOf<String>()

        override fun querySubSku(ids: List<String>, type: String, callback: SkuDetailsCallback) {
            callback.onSkuDetails(products.filter { it.sku in ids })
        }

        // Records the product id instead of opening a store purchase flow.
        override fun launchBillingFlow(activity: Activity, details: SkuDetails) {
            bought += details.sku
        }
    }

    /**
     * price_amount_micros holds the price times a million, e.g. 4_990_000 is 4.99 USD.
     */
    private fun product(id: String, micros: Long) = SkuDetails(
        """{"productId":"$id","type":"subs","price":"x","price_amount_micros":$micros,"price_currency_code":"USD","title":"t","description":"d"}"""
    )

    /**
     * In the Play Billing purchase JSON, purchaseState 0 means purchased; acknowledged is already
     * true.
     */
    private fun purchase(id: String) = Purchase(
        """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"$id","purchaseTime":1,"purchaseState":0,"purchaseToken":"t","acknowledged":true}""",
        "signature"
    )

    /**
     * Reports an OK purchase of id through the app's current billing helper.
     */
    private fun deliverPurchase(id: String) {
        app.billingHelper.onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), listOf(purchase(id))
        )
        // Runs the work posted on the main looper, so the screens react before the next assertion.
        ShadowLooper.idleMainLooper()
    }

    /**
     * OPEN_TYPE is added only for a non-null type, so null tests a paywall opened without one.
     */
    private fun offerIntent(type: String?) =
        Intent(app, OfferLongreadActivity::class.java).apply { type?.let { putExtra("OPEN_TYPE", it) } }

    private fun subscriptionIntent(type: String?) =
        Intent(app, SubscriptionLongreadComplexActivity::class.java).apply { type?.let { putExtra("OPEN_TYPE", it) } }

    /**
     * Uses the app's own billing helper with no store behind it.
     */
    @Test
    fun withNoStoreTheUserIsNotProAndEachPaywallCloses() {
        for ((paywall, opensMain) in listOf(
            Robolectric.buildActivity(OfferLongreadActivity::class.java, offerIntent("AFTER_TUTORIAL")) to true,
            Robolectric.buildActivity(SubscriptionLongreadComplexActivity::class.java, subscriptionIntent("AFTER_TUTORIAL")) to true,
            Robolectric.buildActivity(OfferLongreadActivity::class.java, offerIntent(null)) to false)) {
            // Each paywall must finish by itself; opened AFTER_TUTORIAL it starts MainActivity,
            // without OPEN_TYPE it starts nothing.
            paywall.setup()
            idleUntil { paywall.get().isFinishing }
            assertEquals(paywall.get().javaClass.simpleName, if (opensMain) listOf(MainActivity::class.java.name) else emptyList(), startedScreens(paywall.get()))
            // Destroys each paywall before the next one is built.
            paywall.pause().stop().destroy()
        }
        // With no store answer, isPro's value is false and the saved pro flag stays false.
        assertEquals(false, app.billingHelper.isPro().value)
        assertFalse(prefs.pro)
    }

    @Test
    fun offerShowsItsProductBuysItAndClosesOnPurchase() {
        // Three products are offered; the offer shows and buys only sub_zip_after_2_month_trial.
        val helper = OfferedProducts(app, listOf(product("sub_zip_after_2_month_trial", 4_990_000),
            product("sub_zip_offer_month_trial", 1_000_000), product("sub_zip_inside_month_trial", 2_000_000)))
        app.billingHelper = helper
        val offer = Robolectric.buildActivity(OfferLongreadActivity::class.java, offerIntent("AFTER_TUTORIAL")).setup().get()
        ShadowLooper.idleMainLooper()
        // 4_990_000 micros is shown as USD 4.99.
        assertTrue(offer.findViewById<TextView>(R.id.tv_price).text.endsWith("then USD 4.99"))
        val terms = offer.findViewById<TextView>(R.id.tv_automatic_pay).text.toString()
        assertEquals("3 days free, then USD 4.99 per year, renewed automatically. Cancel anytime. Privacy Policy Terms and Conditions", terms)
        val links = offer.findViewById<TextView>(R.id.tv_automatic_pay).text as Spanned
        // Clicks the link span under the word Privacy, which must open the privacy policy page.
        links.getSpans(terms.indexOf("Privacy"), terms.indexOf("Privacy") + 1, ClickableSpan::class.java).single().onClick(offer.binding.tvAutomaticPay)
        assertEquals("https://publisher.example/Zip-Unzip/Zip-Unzip---Privacy-Policy.html", shadowOf(offer).nextStartedActivity.dataString)

        // Advances the main looper 2 s before the buy click, so delayed work on the offer has run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        offer.findViewById<View>(R.id.btn_buy).performClick()
        assertEquals(listOf("sub_zip_after_2_month_trial"), helper.bought)
        // Starting the purchase flow alone does not close the offer.
        assertFalse(offer.isFinishing)

        // Once the purchase is delivered, the helper reports pro, the pro flag is saved, and the
        // offer finishes and opens MainActivity.
        deliverPurchase("sub_zip_after_2_month_trial")
        assertEquals(true, helper.isPro().value)
        assertTrue(prefs.pro)
        assertTrue(offer.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(offer).nextStartedActivity.component!!.className)
    }

    @Test
    fun subscriptionShowsThreeRowsSelectsOneAndBuysIt() {
        // Yearly at 26, monthly at 10 and weekly at 2 USD.
        val helper = OfferedProducts(app, listOf(product("sub_zip_after_1_year", 26_000_000),
            product("sub_zip_after_1_month", 10_000_000), product("sub_zip_after_1_week", 2_000_000)))
        app.billingHelper = helper
        // Install time 1 h 2 min 3 s ago leaves 22:57:57 of a 24 h countdown, which the digits
        // read as 225757.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - (3600 + 2 * 60 + 3) * 1000L
        val screen = Robolectric.buildActivity(SubscriptionLongreadComplexActivity::class.java, subscriptionIntent("AFTER_TUTORIAL")).setup().get()
        ShadowLooper.idleMainLooper()
        val b = screen.binding
        assertEquals(View.GONE, b.flProgressBar.visibility)
        // Old prices are shown at the prices times 1.5, 2.5 and 1.5, and each per-week figure is
        // the price divided by a period count, e.g. 26 / 52 = 0.5 and 10 / 4 = 2.5.
        assertEquals(listOf("USD 26.0", "USD 39", "USD 0.5/Week"), listOf(b.tvPriceYearly, b.tvPriceYearlyOld, b.tvPriceYearlyPerWeek).map { it.text.toString() })
        assertEquals(listOf("USD 10.0", "USD 25", "USD 2.5/Week"), listOf(b.tvPriceMonthlyBottom, b.tvPriceMonthlyOldBottom, b.tvPriceMonthlyPerWeekBottom).map { it.text.toString() })
        assertEquals(listOf("USD 2.0", "USD 3", "USD 0.5/Week"), listOf(b.tvPriceWeekly, b.tvPriceWeeklyOld, b.tvPriceWeeklyPerWeek).map { it.text.toString() })
        // The old monthly price is drawn struck through.
        assertTrue(b.tvPriceMonthlyOld.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        val countdown = listOf(b.tvHour1, b.tvHour2, b.tvMin1, b.tvMin2, b.tvSec1, b.tvSec2).joinToString("") { it.text }
        // The range allows up to 12 s to pass between setting the install time and reading the
        // digits.
        assertTrue(countdown, countdown.toInt() in 225745..225757)

        b.llMonthly.performClick()
        // The selected row's title goes to full alpha and the other two to 0.4.
        assertEquals(listOf(1f, 0.4f, 0.4f), listOf(b.tvMonthlyTitle, b.tvYearlyTitle, b.tvWeeklyTitleBottom).map { it.alpha })
        b.btnBuyTrial.performClick()
        // The buy button buys the product of the selected row.
        assertEquals(listOf("sub_zip_after_1_month"), helper.bought)

        deliverPurchase("sub_zip_after_1_month")
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun countdownHidesItselfOnceTheDayIsOver() {
        // Installed a full day ago, no countdown time is left.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime =
            System.currentTimeMillis() - 24 * 3600 * 1000L
        val screen = Robolectric.buildActivity(SubscriptionLongreadComplexActivity::class.java).setup().get()
        assertEquals(View.GONE, screen.binding.llTimer.visibility)
    }

    @Test
    fun removeAdsMakesAnOwnerAPaidUserAndCancelCloses() {
        val screen = Robolectric.buildActivity(RemoveAdActivity::class.java).setup().get()
        // An ITEM_ALREADY_OWNED response, even with null purchases, saves the user as
        // Const.PaidUser and shows the premium toast.
        screen.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED).build(), null)
        assertEquals(Const.PaidUser, prefs.appUserType)
        assertEquals("You are already premium member ", ShadowToast.getTextOfLatestToast())
        screen.findViewById<View>(R.id.cancel).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun hiddenFilesSettingIsForSubscribersOnly() {
        // A free user sees no banner, and tapping the hidden-files row opens the offer instead of
        // turning the switch on.
        val free = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(View.GONE, free.findViewById<View>(R.id.fl_banner).visibility)
        free.findViewById<View>(R.id.rl_HiddenFolderLayout).performClick()
        assertEquals(OfferLongreadActivity::class.java.name, shadowOf(free).nextStartedActivity.component!!.className)
        assertFalse(free.findViewById<Switch>(R.id.switchHiddenFiles).isChecked)
        assertFalse(prefs.isShowHiddenFiles)

        // A purchase of the yearly product makes the user a subscriber for screens built after it.
        deliverPurchase("sub_zip_after_1_year")
        val pro = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // For a subscriber the row opens nothing and turns the setting on; the switch then turns
        // it off again.
        pro.findViewById<View>(R.id.rl_HiddenFolderLayout).performClick()
        assertNull(shadowOf(pro).nextStartedActivity)
        assertTrue(pro.findViewById<Switch>(R.id.switchHiddenFiles).isChecked)
        assertTrue(prefs.isShowHiddenFiles)
        pro.findViewById<Switch>(R.id.switchHiddenFiles).performClick()
        assertFalse(prefs.isShowHiddenFiles)
    }

    @Test
    fun priceAndTimeRules() {
        // A price of 7.5 USD.
        val details = product("p", 7_500_000)
        assertEquals("USD 7.5", Utils.SkuUtils.convertPrice(details))
        // With 25 the old price is the price over 1 minus 25%: 7.5 / 0.75 = 10.
        assertEquals("USD 10", Utils.SkuUtils.calculateOldPrice(details, 25))
        // Without a factor the old price is 7.5 × 2.5 = 18.75; with 1.5 it is 11.25.
        assertEquals("USD 18.75", Utils.SkuUtils.calculateOldPriceStupid(details))
        assertEquals("USD 11.25", Utils.SkuUtils.calculateOldPriceStupid(details, 1.5f))
        // 7.5 / 4 = 1.875, shown rounded to two places as 1.88.
        assertEquals("USD 1.88", Utils.SkuUtils.calculatePeriodPrice(details, 4))
        // 3_723_000 ms is 1 h 2 min 3 s; a full 24 h prints as 00:00:00.
        assertEquals("01:02:03", convertTimestampToTime(3_723_000))
        assertEquals("00:00:00", convertTimestampToTime(24 * 3600 * 1000L))
        // getInstallTimeInMillis reads firstInstallTime from the package info.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = 1234L
        assertEquals(1234L, app.getInstallTimeInMillis())
    }
}
