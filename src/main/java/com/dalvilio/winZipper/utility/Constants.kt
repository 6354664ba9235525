/*
 * Defines the app's fixed strings: web and support page addresses, a shared extra key, a log tag,
 * analytics event names, subscription product identifiers and the screen contexts a subscription
 * offer can open from. Everything is a compile-time constant in nested objects, so callers read
 * values by qualified name, such as Constants.Events.ZIP_MAIN_OPEN, and share no mutable state.
 */
package com.dalvilio.winZipper.utility

/**
 * Because each entry is a const val, its value is inlined into the code that uses it, so changing
 * a value means rebuilding that code.
 */
object Constants {
    const val SUPPORT_EMAIL =""
    const val SITE_URL = "https://zipunzip.example/Zip-Unzip/Zip-Unzip-main.html"
    const val PRIVACY_URL = "https://zipunzip.example/Zip-Unzip/Zip-Unzip---Privacy-Policy.html"
    const val TERMS_URL = "https://zipunzip.example/Zip-Unzip/Zip-Unzip---Terms-of-use.html"
    /**
     * The value is the same as the constant's name, so the code that writes this extra and the
     * code that reads it must both use this key.
     */
    const val URL_LINK_EXTRA = "URL_LINK_EXTRA"
    const val TAG = "MY_APP_QR"
    const val PURCHASE_CANCEL_SITE = "https://support.google.com/googleplay/workflow/9827184?hl=en"
    /**
     * Event names are grouped by screen or ad format, and each non-empty value is the lowercase
     * form of its constant's name.
     */
    object Events {
        const val TROAS_ADS = ""
        const val ZIP_ADS_AOA_OPEN = ""
        const val ZIP_ADS_BANNER_OPEN = "zip_ads_banner_open"
        const val ZIP_ADS_MREC_OPEN = "zip_ads_mrec_open"
        const val ZIP_ADS_INT_OPEN = "zip_ads_int_open"
        const val ZIP_ONBOARD_1_OPEN = "zip_onboard_1_open"
        const val ZIP_ONBOARD_2_OPEN = "zip_onboard_2_open"
        const val ZIP_ONBOARD_3_OPEN = "zip_onboard_3_open"
        const val ZIP_ONBOARD_4_OPEN = "zip_onboard_4_open"
        const val ZIP_MAIN_OPEN = "zip_main_open"
        const val ZIP_MAIN_COMPRESS = "zip_main_compress"
        const val ZIP_MAIN_SETTINGS = "zip_main_settings"
        const val ZIP_MAIN_RATE = "zip_main_rate"

        const val ZIP_GETSTARTED_CLICK = "zip_getstarted_click"
        const val ZIP_PERMISSION_OPEN = "zip_permission_open"
        const val ZIP_PERMISSION_CLICK = "zip_permission_click"

        const val ZIP_AOA_FIRSTOPEN = "zip_aoa_firstopen"
        const val ZIP_AOA_SECONDOPEN = "zip_aoa_secondopen"

        const val ZIP_INT_FIRSTOPEN = "zip_int_firstopen"
        const val ZIP_INT_SECONDOPEN = "zip_int_secondopen"

        /**
         * The offer, inside, after and after_2 groups each follow the same four steps: open,
         * month-trial click, trial success and close.
         */
        const val ZIP_OFFER_OPEN = "zip_offer_open"
        const val ZIP_OFFER_MONTH_TRIAL = "zip_offer_month_trial"
        const val ZIP_OFFER_MONTH_TRIAL_SUCCESS = "zip_offer_month_trial_success"
        const val ZIP_OFFER_CLOSE = "zip_offer_close"

        const val ZIP_INSIDE_OPEN = "zip_inside_open"
        const val ZIP_INSIDE_MONTH_TRIAL = "zip_inside_month_trial"
        const val ZIP_INSIDE_MONTH_TRIAL_SUCCESS = "zip_inside_month_trial_success"
        const val ZIP_INSIDE_CLOSE = "zip_inside_close"

        const val ZIP_AFTER_OPEN = "zip_after_open"
        const val ZIP_AFTER_MONTH_TRIAL = "zip_after_month_trial"
        const val ZIP_AFTER_MONTH_TRIAL_SUCCESS = "zip_after_month_trial_success"
        const val ZIP_AFTER_CLOSE = "zip_after_close"

        const val ZIP_AFTER_2_OPEN = "zip_after_2_open"
        const val ZIP_AFTER_2_MONTH_TRIAL = "zip_after_2_month_trial"
        const val ZIP_AFTER_2_MONTH_TRIAL_SUCCESS = "zip_after_2_month_trial_success"
        const val ZIP_AFTER_2_CLOSE = "zip_after_2_close"

        /**
         * The after_1 group gives each plan (month, week and year) its own click and success
         * event, and has a single close event for all of them.
         */
        const val ZIP_AFTER_1_OPEN = "zip_after_1_open"
        const val ZIP_AFTER_1_MONTH_CLK = "zip_after_1_month_clk"
        const val ZIP_AFTER_1_MONTH_SUCS = "zip_after_1_month_sucs"

        const val ZIP_AFTER_1_WEEK_CLK = ""
        const val ZIP_AFTER_1_WEEK_SUCS = "zip_after_1_week_sucs"

        const val ZIP_AFTER_1_YEAR_CLK = "zip_after_1_year_clk"
        const val ZIP_AFTER_1_YEAR_SUCS = "zip_after_1_year_sucs"
        const val ZIP_AFTER_1_CLOSE = "zip_after_1_close"

    }

    /**
     * These are store product identifiers, not event names, so they must match the products
     * configured in the billing console.
     */
    object Subscribes {
        const val SUB_ZIP_OFFER_MONTH_TRIAL = "sub_zip_offer_month_trial"
        const val SUB_ZIP_INSIDE_MONTH_TRIAL = "sub_zip_inside_month_trial"

        /**
         * Although its name has no 2, the value contains after_2, which lines it up with the
         * ZIP_AFTER_2 event group.
         */
        const val SUB_ZIP_AFTER_MONTH_TRIAL = "sub_zip_after_2_month_trial"

        const val SUB_ZIP_AFTER_1_MONTH = "sub_zip_after_1_month"
        const val SUB_ZIP_AFTER_1_YEAR = "sub_zip_after_1_year"
        const val SUB_ZIP_AFTER_1_WEEK = "sub_zip_after_1_week"
        /**
         * This is the only identifier here with a purchase_ prefix rather than sub_.
         */
        const val SUB_ZIP_AFTER_1_LIFETIME = "purchase_zip_after_1_lifetime"
    }

    /**
     * Each open type's value is the same as its name.
     */
    object SubsOpenType {
        const val ON_LAUNCH = "ON_LAUNCH"
        const val AFTER_TUTORIAL = "AFTER_TUTORIAL"
        const val INSIDE = "INSIDE"
    }
}
