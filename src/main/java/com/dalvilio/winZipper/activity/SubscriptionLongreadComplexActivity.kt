/*
 * Shows a paywall with three subscription plans, loads their prices from the billing helper into
 * two mirrored sets of cards, and lets the user pick a plan and start a purchase. onCreate wires
 * everything in order: it reads the open type, starts a once-per-second countdown on the
 * main-thread handler, queries products and observes the billing state. Product callbacks fill the
 * card views and store each product in a field. Card clicks copy one of those fields into
 * currentSKU, and selectOffer restyles the cards to match. The buy button launches billing for
 * currentSKU, and the pro observer logs the result and leaves through navNext.
 */
package com.dalvilio.winZipper.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.dalvilio.winZipper.FireAnalytics
import com.dalvilio.winZipper.Utils
import com.dalvilio.winZipper.billing.BillingHelper
import com.dalvilio.winZipper.convertTimestampToTime
import com.dalvilio.winZipper.getInstallTimeInMillis
import com.dalvilio.winZipper.makeGone
import com.dalvilio.winZipper.openSite
import com.dalvilio.winZipper.officeWork.officereader.databinding.ActivitySubscriptionLongreadComplexBinding
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import zip.unzip.fileextractor.zipx.R

/**
 * Every exit goes through navNext, which is reached from the close button, a product query error,
 * an empty product list, an existing pro state or a completed purchase; back presses are ignored.
 */
class SubscriptionLongreadComplexActivity : AppCompatActivity() {

    lateinit var binding: ActivitySubscriptionLongreadComplexBinding
    /**
     * The plan the buy button will purchase; it stays null until the yearly product arrives or a
     * card is tapped, and while it is null the buy button and selectOffer do nothing.
     */
    var currentSKU: SkuDetails? = null

    /**
     * Each of these is assigned only inside the matching product callback, so a card click for a
     * plan whose product has not loaded reads an unassigned lateinit field and throws.
     */
    lateinit var yearlySKU: SkuDetails
    lateinit var monthlySKU: SkuDetails
    lateinit var weeklySKU: SkuDetails

    /**
     * Bound to the main looper, so offerTimer always runs on the UI thread and can write views
     * directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The initial value is always overwritten in onCreate; only the value "AFTER_TUTORIAL" changes
     * behaviour, enabling analytics events and the jump to MainActivity.
     */
    private var openType = "ON_LAUNCH"

    /**
     * Resolved on first use from the application object, which must be App with a non-null
     * billingHelper, or the !! throws.
     */
    private val billingHelper: BillingHelper by lazy { (application as App).billingHelper!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionLongreadComplexBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes "INSIDE", which behaves like any other value except
        // "AFTER_TUTORIAL": no events are sent and navNext only finishes this screen.
        openType = intent.getStringExtra("OPEN_TYPE") ?: "INSIDE"

        sendOpenEvent()
        // Runs the first countdown tick right away instead of waiting one second; onDestroy
        // removes it again.
        handler.post(offerTimer)
        binding.ivClose.setOnClickListener {

            sendCloseEvent()

            navNext()
        }

        // Any non-null error value closes the screen, so a failed product query never leaves the
        // user on a screen without prices.
        billingHelper.skuQueryError.observe(this) {
            it?.let {
                navNext()
            }
        }

        // The in-app list is always empty here, so this query is only used to check the pro flag
        // in its callback and leave if the user already owns a purchase.
        billingHelper.querySubSku(getListInApp(), BillingClient.SkuType.INAPP) { list ->
            if (billingHelper.isPro().value == true) {
                navNext()
            }
        }

        // Each returned product is matched by id against the three plan ids; a product with any
        // other id is ignored, and a plan that never arrives leaves its cards unfilled and its
        // field unassigned.
        billingHelper.querySubSku(getListSubs()) { list ->
            if (billingHelper.isPro().value == true) {
                navNext()
            }
            // An empty result means there is nothing to sell, so the screen closes; navNext can
            // run twice if the user is also pro.
            if (list.isEmpty()) {
                navNext()
            }
            list.forEach {
                when (it.sku) {
                    "sub_zip_after_1_month" -> {
                        // View writes and field assignments are posted to the UI thread, so they
                        // happen after this callback returns and in the order the products were
                        // listed.
                        runOnUiThread {
                            binding.flProgressBar.makeGone()
                            monthlySKU = it
                            try {
                                // The same hint is rebuilt by every plan branch and by
                                // selectOffer; the string resource receives one URL argument
                                // through getString.
                                createLinkStringTrial(
                                    binding.tvBottomHint,
                                    getString(
                                        R.string.in_app_bottom_hint,
                                        "https://support.google.com/googleplay/workflow/9827184?hl=en"
                                    )
                                )

                                // The top card and the bottom card show the same three texts; any
                                // change to one set must be repeated for the *Bottom views.
                                binding.tvPriceMonthly.text =
                                    Utils.SkuUtils.convertPrice(it)
                                binding.tvPriceMonthlyOld.text =
                                    Utils.SkuUtils.calculateOldPriceStupid(it)

                                // OR-ing the flag adds the strike-through and keeps the paint
                                // flags that are already set.
                                binding.tvPriceMonthlyOld.paintFlags =
                                    binding.tvPriceMonthlyOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                                // The yearly branch passes 52 instead of 4 as the period count,
                                // and "/Week" is appended as a literal suffix.
                                binding.tvPriceMonthlyPerWeek.text =
                                    Utils.SkuUtils.calculatePeriodPrice(it, 4) + "/Week"

                                binding.tvPriceMonthlyBottom.text =
                                    Utils.SkuUtils.convertPrice(it)
                                binding.tvPriceMonthlyOldBottom.text =
                                    Utils.SkuUtils.calculateOldPriceStupid(it)
                                binding.tvPriceMonthlyOldBottom.paintFlags =
                                    binding.tvPriceMonthlyOldBottom.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                // If any formatter throws, the catch swallows it and the remaining
                                // views of this plan keep their layout text.
                                binding.tvPriceMonthlyPerWeekBottom.text =
                                    Utils.SkuUtils.calculatePeriodPrice(it, 4) + "/Week"


                            } catch (e: Throwable) {
                            }
                        }

                    }
                    "sub_zip_after_1_year" -> {
                        runOnUiThread {
                            binding.flProgressBar.makeGone()
                            // Only the yearly product also sets currentSKU, so once it loads the
                            // buy button targets yearly even though selectOffer has not restyled
                            // any card.
                            currentSKU = it
                            yearlySKU = it
                            try {
                                createLinkStringTrial(
                                    binding.tvBottomHint,
                                    getString(
                                        R.string.in_app_bottom_hint,
                                        "https://support.google.com/googleplay/workflow/9827184?hl=en"
                                    )
                                )

                                binding.tvPriceYearly.text =
                                    Utils.SkuUtils.convertPrice(it)
                                // The yearly and weekly old prices pass an explicit 1.5f, while
                                // the monthly old price uses the formatter's default argument.
                                binding.tvPriceYearlyOld.text =
                                    Utils.SkuUtils.calculateOldPriceStupid(it, 1.5f)

                                binding.tvPriceYearlyPerWeek.text =
                                    Utils.SkuUtils.calculatePeriodPrice(it, 52) + "/Week"


                                binding.tvPriceYearlyOld.paintFlags =
                                    binding.tvPriceYearlyOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


                                binding.tvPriceYearlyBottom.text =
                                    Utils.SkuUtils.convertPrice(it)
                                binding.tvPriceYearlyOldBottom.text =
                                    Utils.SkuUtils.calculateOldPriceStupid(it, 1.5f)
                                binding.tvPriceYearlyPerWeekBottom.text =
                                    Utils.SkuUtils.calculatePeriodPrice(it, 52) + "/Week"

                                binding.tvPriceYearlyOldBottom.paintFlags =
                                    binding.tvPriceYearlyOldBottom.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                            } catch (e: Throwable) {
                            }
                        }
                    }
                    "sub_zip_after_1_week" -> {
                        runOnUiThread {
                            binding.flProgressBar.makeGone()
                            weeklySKU = it
                            try {
                                createLinkStringTrial(
                                    binding.tvBottomHint,
                                    getString(
                                        R.string.in_app_bottom_hint,
                                        "https://support.google.com/googleplay/workflow/9827184?hl=en"
                                    )
                                )

                                binding.tvPriceWeekly.text = Utils.SkuUtils.convertPrice(it)

                                binding.tvPriceWeeklyOld.text =
                                    Utils.SkuUtils.calculateOldPriceStupid(it, 1.5f)
                                binding.tvPriceWeeklyOld.paintFlags =
                                    binding.tvPriceWeeklyOld.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                binding.tvPriceWeeklyPerWeek.text =
                                    Utils.SkuUtils.calculatePeriodPrice(it, 4) + "/Week"


                                binding.tvPriceWeeklyBottom.text =
                                    Utils.SkuUtils.convertPrice(it)
                                binding.tvPriceWeeklyOldBottom.text =
                                    Utils.SkuUtils.calculateOldPriceStupid(it, 1.5f)
                                binding.tvPriceWeeklyOldBottom.paintFlags =
                                    binding.tvPriceWeeklyOldBottom.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                binding.tvPriceWeeklyPerWeekBottom.text =
                                    Utils.SkuUtils.calculatePeriodPrice(it, 4) + "/Week"

                            } catch (e: Throwable) {
                            }
                        }
                    }
                }
            }
        }

        // Fires for every change of the pro flag; a purchase is only counted when the flag is true
        // and a plan is selected, so a pro state seen with currentSKU still null causes no event
        // and no exit from this observer.
        billingHelper.isPro().observe(this) {
            if (it != null) {
                if (it && currentSKU != null) {
                    // The success event follows whichever plan is selected when the flag turns
                    // true, so it depends on currentSKU not being changed between tapping buy and
                    // the purchase completing.
                    when (currentSKU?.sku) {
                        "sub_zip_after_1_month" -> sendSuccessBuyMonthEvent()
                        "sub_zip_after_1_year" -> sendSuccessBuyYearEvent()
                        "sub_zip_after_1_week" -> sendSuccessBuyWeekEvent()
                    }
                    navNext()
                }
            }
        }

        initListeners()
        initAnimation()
    }

    private fun initAnimation() {
        // Animates a scroll offset from 0 to 2.3 screen widths; on a 1080 px wide screen the end
        // value is (1080 * 2.3).toInt() = 2484.
        val animatorGame = ValueAnimator.ofInt(0, (resources.displayMetrics.widthPixels * 2.3).toInt())
        animatorGame.addUpdateListener { valueAnimator ->
            val currentX = valueAnimator.animatedValue as Int
            binding.hsv.scrollTo(currentX, 0)
        }

        animatorGame.interpolator = LinearInterpolator()
        // A 5000 ms linear pass with infinite REVERSE repeats scrolls forward and back, so one
        // full back-and-forth takes 10 seconds.
        animatorGame.duration = 5000
        animatorGame.repeatCount = ValueAnimator.INFINITE
        animatorGame.repeatMode = ValueAnimator.REVERSE
        animatorGame.start()
    }

    private fun initListeners() {
        binding.llYearly.setOnClickListener {
            // The top and bottom cards of a plan share the same handler, so the selection applies
            // to both sets of cards.
            currentSKU = yearlySKU
            selectOffer()
        }
        binding.llYearlyBottom.setOnClickListener {
            currentSKU = yearlySKU
            selectOffer()
        }
        binding.llMonthly.setOnClickListener {
            currentSKU = monthlySKU
            selectOffer()
        }
        binding.llMonthlyBottom.setOnClickListener {
            currentSKU = monthlySKU
            selectOffer()
        }
        binding.llWeekly.setOnClickListener {
            currentSKU = weeklySKU
            selectOffer()
        }
        binding.llWeeklyBottom.setOnClickListener {
            currentSKU = weeklySKU
            selectOffer()
        }
        binding.btnBuyTrial.setOnClickListener {
            // Without a selected plan the tap does nothing; otherwise the click event is logged
            // before the billing flow starts.
            currentSKU?.let {

                when (it.sku) {
                    "sub_zip_after_1_month" -> sendClickBuyMonthEvent()
                    "sub_zip_after_1_year" -> sendClickBuyYearEvent()
                    "sub_zip_after_1_week" -> sendClickBuyWeekEvent()
                }

                // The result of the flow is not handled here; it reaches the screen only through
                // the pro observer in onCreate.
                billingHelper.launchBillingFlow(this, it)
            }
        }
    }

    private fun selectOffer() {
        // Restyling only happens when a plan is set; after this check the later !! cannot fail.
        currentSKU ?: return
        // First resets every card to the unselected look (grey backgrounds, titles and prices at
        // 0.4 alpha, old prices at 0.2) so that only the chosen plan is highlighted afterwards.
        binding.llMonthly.setBackgroundResource(R.drawable.bg_12_grey)
        binding.llWeekly.setBackgroundResource(R.drawable.bg_12_grey)
        binding.llYearly.setBackgroundResource(R.drawable.bg_24_grey)

        binding.llMonthlyBottom.setBackgroundResource(R.drawable.bg_12_grey)
        binding.llWeeklyBottom.setBackgroundResource(R.drawable.bg_12_grey)
        binding.llYearlyBottom.setBackgroundResource(R.drawable.bg_24_grey)

        binding.tvMonthlyTitle.alpha = 0.4f
        binding.tvYearlyTitle.alpha = 0.4f
        binding.tvWeeklyTitle.alpha = 0.4f

        binding.tvMonthlyTitleBottom.alpha = 0.4f
        binding.tvYearlyTitleBottom.alpha = 0.4f
        binding.tvWeeklyTitleBottom.alpha = 0.4f

        binding.tvPriceMonthly.alpha = 0.4f
        binding.tvPriceYearly.alpha = 0.4f
        binding.tvPriceWeekly.alpha = 0.4f

        binding.tvPriceMonthlyBottom.alpha = 0.4f
        binding.tvPriceYearlyBottom.alpha = 0.4f
        binding.tvPriceWeeklyBottom.alpha = 0.4f

        binding.tvPriceMonthlyPerWeek.alpha = 0.4f
        binding.tvPriceYearlyPerWeek.alpha = 0.4f
        binding.tvPriceWeeklyPerWeek.alpha = 0.4f

        binding.tvPriceMonthlyPerWeekBottom.alpha = 0.4f
        binding.tvPriceYearlyPerWeekBottom.alpha = 0.4f
        binding.tvPriceWeeklyPerWeekBottom.alpha = 0.4f

        binding.tvPriceMonthlyOld.alpha = 0.2f
        binding.tvPriceYearlyOld.alpha = 0.2f
        binding.tvPriceWeeklyOld.alpha = 0.2f

        binding.tvPriceMonthlyOldBottom.alpha = 0.2f
        binding.tvPriceYearlyOldBottom.alpha = 0.2f
        binding.tvPriceWeeklyOldBottom.alpha = 0.2f

        binding.tv88Off.setBackgroundResource(R.drawable.bg_24_grey)
        binding.tv88OffBottom.setBackgroundResource(R.drawable.bg_24_grey)

        // The two per-week labels are reset to white here; the branch below turns the unselected
        // ones black, so with yearly chosen only the monthly label becomes black.
        binding.tvPriceMonthlyPerWeek.setTextColor(resources.getColor(R.color.white))
        binding.tvPriceYearlyPerWeek.setTextColor(resources.getColor(R.color.white))

        // The selected plan gets a green background, full alpha on title, price and per-week text,
        // and 0.4 on its old price; an unknown id leaves every card in the reset state.
        when (currentSKU!!.sku) {
            "sub_zip_after_1_month" -> {
                binding.llMonthly.setBackgroundResource(R.drawable.bg_12_green)
                binding.tvMonthlyTitle.alpha = 1f
                binding.tvPriceMonthly.alpha = 1f
                binding.tvPriceMonthlyPerWeek.alpha = 1f
                binding.tvPriceMonthlyOld.alpha = 0.4f

                binding.llMonthlyBottom.setBackgroundResource(R.drawable.bg_12_green)
                binding.tvMonthlyTitleBottom.alpha = 1f
                binding.tvPriceMonthlyBottom.alpha = 1f
                binding.tvPriceMonthlyPerWeekBottom.alpha = 1f
                binding.tvPriceMonthlyOldBottom.alpha = 0.4f

                // Only the monthly choice gives the discount badge the green stroke; choosing
                // yearly or weekly leaves it grey from the reset above.
                binding.tv88Off.setBackgroundResource(R.drawable.bg_24_green_stroke)
                binding.tv88OffBottom.setBackgroundResource(R.drawable.bg_24_green_stroke)

                binding.tvPriceYearlyPerWeek.setTextColor(resources.getColor(R.color.black))

                createLinkStringTrial(
                    binding.tvBottomHint,
                    getString(
                        R.string.in_app_bottom_hint,
                        "https://support.google.com/googleplay/workflow/9827184?hl=en"
                    )
                )
            }
            "sub_zip_after_1_year" -> {
                binding.llYearly.setBackgroundResource(R.drawable.bg_24_green)
                binding.tvYearlyTitle.alpha = 1f
                binding.tvPriceYearly.alpha = 1f
                binding.tvPriceYearlyPerWeek.alpha = 1f
                binding.tvPriceYearlyOld.alpha = 0.4f

                binding.llYearlyBottom.setBackgroundResource(R.drawable.bg_24_green)
                binding.tvYearlyTitleBottom.alpha = 1f
                binding.tvPriceYearlyBottom.alpha = 1f
                binding.tvPriceYearlyPerWeekBottom.alpha = 1f
                binding.tvPriceYearlyOldBottom.alpha = 0.4f

                binding.tvPriceMonthlyPerWeek.setTextColor(resources.getColor(R.color.black))

                createLinkStringTrial(
                    binding.tvBottomHint,
                    getString(
                        R.string.in_app_bottom_hint,
                        "https://support.google.com/googleplay/workflow/9827184?hl=en"
                    )
                )
            }
            "sub_zip_after_1_week" -> {
                binding.llWeekly.setBackgroundResource(R.drawable.bg_12_green)
                binding.tvWeeklyTitle.alpha = 1f
                binding.tvPriceWeekly.alpha = 1f
                binding.tvPriceWeeklyPerWeek.alpha = 1f
                binding.tvPriceWeeklyOld.alpha = 0.4f

                binding.llWeeklyBottom.setBackgroundResource(R.drawable.bg_12_green)
                binding.tvWeeklyTitleBottom.alpha = 1f
                binding.tvPriceWeeklyBottom.alpha = 1f
                binding.tvPriceWeeklyPerWeekBottom.alpha = 1f
                binding.tvPriceWeeklyOldBottom.alpha = 0.4f

                binding.tvPriceMonthlyPerWeek.setTextColor(resources.getColor(R.color.black))
                binding.tvPriceYearlyPerWeek.setTextColor(resources.getColor(R.color.black))

                createLinkStringTrial(
                    binding.tvBottomHint,
                    getString(
                        R.string.in_app_bottom_hint,
                        "https://support.google.com/googleplay/workflow/9827184?hl=en"
                    )
                )
            }
        }
    }

    /**
     * The order of this list does not affect how the cards are filled, because products are
     * matched by id rather than by position.
     */
    private fun getListSubs(): List<String> {
        return listOf(
            "sub_zip_after_1_year",
            "sub_zip_after_1_month",
            "sub_zip_after_1_week",
        )
    }

    /**
     * An empty list, passed as the in-app query in onCreate.
     */
    private fun getListInApp(): List<String> {
        return listOf()
    }


    //close subscribe and go next activity
    fun navNext() {
        // Only the post-tutorial flow continues to MainActivity; in every other case finishing
        // this screen returns to whatever started it.
        if (openType == "AFTER_TUTORIAL") {
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                )
            )
        }

        // Also called from product and billing callbacks, so it can run more than once; each call
        // starts MainActivity again when the open type is "AFTER_TUTORIAL".
        finish()
    }


    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    //make link in string "terms and conditions" and "privacy policy"
    //in ${R.string.in_app_bottom_hint}
    fun createLinkStringTrial(tv: AutoLinkTextView, dataText: String) {
        // Enables URL detection, then swaps each detected URL's displayed text for a label; the
        // two known addresses are matched case-insensitively and any other URL is shown as
        // "Cancel".
        tv.addAutoLinkMode(MODE_URL)
        tv.attachUrlProcessor {
            when {
                it.equals("https://app.example/terms-of-use.html", true) -> {
                    "Terms and Conditions"
                }
                it.equals("https://app.example/privacy-policy.html", true) -> {
                    "Privacy Policy"
                }
                else -> "Cancel"
            }
        }
        // Detected links keep a normal weight but get an underline and the view's current text
        // colour, so they differ from body text only by the underline.
        tv.addSpan(
            MODE_URL,
            StyleSpan(Typeface.NORMAL),
            UnderlineSpan()
        )
        tv.setUrlModeColor(tv.currentTextColor)
        // Assigned last, after the link mode, processor and spans are attached, so the text is
        // rendered with them.
        tv.text = dataText
        // The third component of the clicked item is passed to openSite, so a click opens that URL
        // and not the label shown in its place.
        tv.onAutoLinkClick { (_, _, url) ->
            openSite(url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes the pending countdown tick so it does not touch the binding after the activity
        // is destroyed.
        handler.removeCallbacks(offerTimer)
    }


    /**
     * Recomputes the remaining offer time on each tick and reschedules itself every 1000 ms until
     * the offer ends or formatting fails.
     */
    private val offerTimer = object : Runnable {
        override fun run() {

            // The offer lasts 24 hours from install: 24 * 60 * 60 * 1000L = 86,400,000 ms; the L
            // keeps the arithmetic in Long.
            val timerEnd = this@SubscriptionLongreadComplexActivity.getInstallTimeInMillis() + 24 * 60 * 60 * 1000L

            // For example, an install 23 hours ago leaves 86,400,000 - 82,800,000 = 3,600,000 ms.
            val timeTillOfferFinished =
                timerEnd - System.currentTimeMillis()

            // Once the deadline has passed the timer row is hidden and no further tick is posted,
            // so the countdown never shows negative values.
            if (timeTillOfferFinished <= 0) {

                binding.llTimer.makeGone()
                handler.removeCallbacks(this)

            } else {
                try {


                    // Only positions 0, 1, 3, 4, 6 and 7 of the result are shown, as two hour, two
                    // minute and two second digits; a result that is too short throws and is
                    // handled by the catch below.
                    val timePairs = convertTimestampToTime(timeTillOfferFinished)

                    binding.tvHour1.text = timePairs[0].toString()
                    binding.tvHour2.text = timePairs[1].toString()

                    binding.tvMin1.text = timePairs[3].toString()
                    binding.tvMin2.text = timePairs[4].toString()

                    binding.tvSec1.text = timePairs[6].toString()
                    binding.tvSec2.text = timePairs[7].toString()
                    // Rescheduling happens only after all six digits are written, so any failure
                    // above stops the loop.
                    handler.postDelayed(this, 1000)
                } catch (e: Throwable) {
                    // A failed tick hides the timer row for good instead of leaving stale digits
                    // on screen.
                    binding.llTimer.makeGone()
                    handler.removeCallbacks(this)
                }
            }
        }
    }

    /**
     * Every analytics helper below has the same gate: the event is sent only when the screen was
     * opened with "AFTER_TUTORIAL".
     */
    private fun sendOpenEvent() {
        if (openType == "AFTER_TUTORIAL") {
            FireAnalytics.sendEvent("zip_after_1_open")
        }
    }

    private fun sendCloseEvent() {
        if (openType == "AFTER_TUTORIAL") {
            FireAnalytics.sendEvent("zip_after_1_close")
        }
    }

    /**
     * Sent when the buy button is tapped with the monthly plan selected, before the billing flow
     * starts.
     */
    private fun sendClickBuyMonthEvent() {
        if (openType == "AFTER_TUTORIAL") {
            FireAnalytics.sendEvent("zip_after_1_month_clk")
        }
    }

    private fun sendClickBuyYearEvent() {
        if (openType == "AFTER_TUTORIAL") {
            FireAnalytics.sendEvent("zip_after_1_year_clk")
        }
    }

    private fun sendClickBuyWeekEvent() {
        if (openType == "AFTER_TUTORIAL") {
            FireAnalytics.sendEvent("zip_after_1_week_clk")
        }
    }

    /**
     * Sent from the pro observer, so it records the plan selected when the pro flag turned true.
     */
    private fun sendSuccessBuyMonthEvent() {
        if (openType == "AFTER_TUTORIAL") {
            FireAnalytics.sendEvent("zip_after_1_month_sucs")
        }
    }

    private fun sendSuccessBuyYearEvent() {
        if (openType == "AFTER_TUTORIAL") {
            FireAnalytics.sendEvent("zip_after_1_year_sucs")
        }
    }

    private fun sendSuccessBuyWeekEvent() {
        if (openType == "AFTER_TUTORIAL") {
            FireAnalytics.sendEvent("zip_after_1_week_sucs")
        }
    }
}
