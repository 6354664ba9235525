/*
 * Shows a subscription offer screen whose SKU, analytics event names and exit behaviour all depend
 * on the OPEN_TYPE intent extra. onCreate reads that extra, logs an open event, subscribes to
 * billing state, requests SKU details and wires the close and buy buttons. When details arrive
 * they are stored in currentSku and used to fill the price and link texts on the UI thread; until
 * then the buy button does nothing. A true pro status, a SKU query error or a close tap all end in
 * navNext.
 */
package com.dalvilio.winZipper.activity

import android.os.Bundle
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.SkuDetails
import com.dalvilio.winZipper.FireAnalytics
import com.dalvilio.winZipper.Utils
import com.dalvilio.winZipper.openSite
import com.dalvilio.winZipper.billing.BillingHelper
import com.dalvilio.winZipper.officeWork.officereader.databinding.ActivityOfferLongreadBinding
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_URL
import zip.unzip.fileextractor.zipx.R

class OfferLongreadActivity : AppCompatActivity() {

    /**
     * Resolved on first access; the cast and !! throw if the application is not App or its
     * billingHelper is null at that moment.
     */
    private val billingHelper: BillingHelper by lazy {
        (application as App).billingHelper!!
    }

    private lateinit var _binding: ActivityOfferLongreadBinding
    internal val binding get() = _binding
    /**
     * Stays null until querySubSku returns at least one entry; taps on the buy button are ignored
     * while it is null.
     */
    private var currentSku: SkuDetails? = null
    /**
     * Always overwritten in onCreate, where a missing extra yields "INSIDE" rather than this
     * initial value.
     */
    private var openType = "ON_LAUNCH"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityOfferLongreadBinding.inflate(layoutInflater)
        // Must run before sendOpenEvent and initBilling, since both read openType.
        openType = intent.getStringExtra("OPEN_TYPE") ?: "INSIDE"
        setContentView(binding.root)
        sendOpenEvent()
        initBilling()
        initListeners()
    }

    private fun initBilling() {


        billingHelper.isPro().observe(this, {
            // Null emissions are skipped and false does nothing, so only a true value leaves the
            // screen.
            val isPro = it ?: return@observe
            if (isPro) {
                // The success event is sent before navNext finishes the activity.
                sendSuccessBuyEvent()
                navNext()

            }
        })
        billingHelper.skuQueryError.observe(this, {
            // Any non-null error closes the screen exactly like a close tap.
            it ?: return@observe
            navNext()
        })

        billingHelper.querySubSku(list) {
            // Only the first entry is used; an empty result leaves currentSku null and the texts
            // unchanged.
            val details = it.firstOrNull() ?: return@querySubSku
            currentSku = details
            // The callback may arrive off the main thread, so view updates are posted to the UI
            // thread.
            runOnUiThread {
                // The format string receives the converted price plus three URLs, which
                // createLinkString later turns into labelled links.
                val text = getString(
                    R.string.free_days_trial_then_year_automatically_cancel_anytime_3,
                    Utils.SkuUtils.convertPrice(details),
                    "https://support.google.com/googleplay/workflow/9827184?hl=en",
                    "https://publisher.example/Zip-Unzip/Zip-Unzip---Privacy-Policy.html",
                    "https://publisher.example/Zip-Unzip/Zip-Unzip---Terms-of-use.html"
                )
                binding.tvAutomaticPay.createLinkString(text)
                binding.tvPrice.text =
                    getString(R.string.you_have_the_opportunity_3, Utils.SkuUtils.convertPrice(details))
            }
        }
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {

    }

    private fun navNext() {
        // Only the after-tutorial flow continues into MainActivity; the other types just finish.
        if (openType == "AFTER_TUTORIAL") {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * For example "ON_LAUNCH" queries sub_zip_offer_month_trial, while "INSIDE" or any unknown
     * value gets the inside SKU.
     */
    private val list: List<String>
        get() = when (openType) {
            "AFTER_TUTORIAL" -> listOf("sub_zip_after_2_month_trial")
            "ON_LAUNCH" -> listOf("sub_zip_offer_month_trial")
            else -> listOf("sub_zip_inside_month_trial")
        }

    /**
     * The link mode, label processor and spans are configured before text is assigned, so the URLs
     * in dataText are styled and relabelled when the text is set.
     */
    private fun AutoLinkTextView.createLinkString(dataText: String) {
        addAutoLinkMode(MODE_URL)
        // Shows a readable label instead of each raw URL.
        attachUrlProcessor {
            // Matching ignores case; any URL other than these two is labelled "Cancel".
            when {
                it.equals("https://publisher.example/Zip-Unzip/Zip-Unzip---Terms-of-use.html", ignoreCase = true) -> "Terms and Conditions"
                it.equals("https://publisher.example/Zip-Unzip/Zip-Unzip---Privacy-Policy.html", ignoreCase = true) -> "Privacy Policy"

                else -> "Cancel"
            }
        }
        addSpan(MODE_URL, StyleSpan(Typeface.NORMAL), UnderlineSpan())
        // URL spans take the view's own text colour, so only the underline marks them.
        setUrlModeColor(currentTextColor)
        text = dataText
        onAutoLinkClick {
            // The third component of the clicked item is used as the URL to open.
            val url = it.component3()
            openSite(url)
        }
    }

    private fun initListeners() {
        with(Utils) {
            binding.ivClose.blockingClickListener {
                sendCloseEvent()
                navNext()
            }
        }
        with(Utils) {
            binding.btnBuy.blockingClickListener {
                // The field is copied into a local so the null check and the billing call use the
                // same value.
                val currentSku = currentSku ?: return@blockingClickListener
                sendClickBuyEvent()
                billingHelper.launchBillingFlow(this@OfferLongreadActivity, currentSku)
            }
        }
    }

    private fun sendOpenEvent() {
        // Only the three known types log an event; any other value sends nothing, and the same
        // holds for the three send methods below.
        when (openType) {
            "INSIDE" -> {
                FireAnalytics.sendEvent("zip_inside_open")
            }
            "ON_LAUNCH" -> {
                FireAnalytics.sendEvent("zip_offer_open")
            }
            "AFTER_TUTORIAL" -> {
                FireAnalytics.sendEvent("zip_after_2_open")
            }
        }
    }

    private fun sendCloseEvent() {
        when (openType) {
            "INSIDE" -> {
                FireAnalytics.sendEvent("zip_inside_close")
            }
            "ON_LAUNCH" -> {
                FireAnalytics.sendEvent("zip_offer_close")
            }
            "AFTER_TUTORIAL" -> {
                FireAnalytics.sendEvent("zip_after_2_close")
            }
        }
    }

    private fun sendClickBuyEvent() {
        when (openType) {
            "INSIDE" -> {
                FireAnalytics.sendEvent("zip_inside_month_trial")
            }
            "ON_LAUNCH" -> {
                FireAnalytics.sendEvent("zip_offer_month_trial")
            }
            "AFTER_TUTORIAL" -> {
                FireAnalytics.sendEvent("zip_after_2_month_trial")
            }
        }
    }


    private fun sendSuccessBuyEvent() {
        when (openType) {
            "INSIDE" -> {
                FireAnalytics.sendEvent("zip_inside_month_trial_success")
            }
            "ON_LAUNCH" -> {
                FireAnalytics.sendEvent("zip_offer_month_trial_success")
            }
            "AFTER_TUTORIAL" -> {
                FireAnalytics.sendEvent("zip_after_2_month_trial_success")

            }
        }
    }
}
