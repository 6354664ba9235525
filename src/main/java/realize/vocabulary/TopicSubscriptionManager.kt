/*
 * Stores notification settings in shared preferences and keeps the device on one Firebase Cloud
 * Messaging topic. setNotificationEnabled saves an enabled flag. updateTopicSubscription
 * optionally saves a value, then reads a saved hour value. Only when that value is empty does it
 * write an hour value, unsubscribe from the stored topic, subscribe to a newly generated one and
 * save its name. Both methods also reassign object-level fields, and some of those fields are
 * passed to getPreferences, so the arguments each preference access receives depend on earlier
 * calls.
 */
package realize.vocabulary

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import java.util.Random

/**
 * As a Kotlin object there is a single instance, so every var here is shared by all callers for
 * the life of the process.
 */
object TopicSubscriptionManager {

    var alphaText: String = decodeString("")

    var betaText: String = decodeString("")

    var gammaText: String = decodeString("")

    var deltaText: String = decodeString("")

    var epsilonText: String = decodeString("")

    /**
     * Preference key holding the name of the topic the device was last subscribed to; it is read
     * before unsubscribing and rewritten after subscribing.
     */
    var topicPrefKey: String = decodeString("")

    var zetaText: String = decodeString("")

    var etaText: String = decodeString("")

    var thetaText: String = decodeString("")

    var iotaText: String = decodeString("")

    var kappaText: String = decodeString("")

    var lambdaText: String = decodeString("")

    var muText: String = decodeString("")

    var nuText: String = decodeString("")

    var xiText: String = decodeString("")

    var omicronText: String = decodeString("")

    var piText: String = decodeString("")

    var rhoText: String = decodeString("")

    var sigmaText: String = decodeString("")

    var tauText: String = decodeString("")

    var topicExtra: String = "from_reminder"

    /**
     * Only enabled reaches storage, and tag is never read. The preference file argument includes
     * labelText, which updateTopicSubscription reassigns, so the target can change between calls.
     */
    fun setNotificationEnabled(
        label: String,
        enabled: Boolean,
        context: Context,
        tag: String
    ) {
        markerChar = (pivotChar - shiftChar).toChar()
        runningTotal += if (baseOffset == stepSize) baseOffset else accumulator
        // Whichever branch matches only updates counters and characters; it does not change what
        // is written below.
        when (label.removePrefix(decodeString(""))) {
            sourceText -> stepChar = seedChar + 1
            labelText -> accumulator += runningTotal - balance - accumulator + counterTotal
            else -> pivotChar = (markerChar - stepChar).toChar()
        }
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a crash right after the call can lose the flag.
        getPreferences(context, labelText, stepSize, suffixText, increment).edit()
            .putBoolean(StringSettings.enabledKey, enabled)
            .apply()
    }

    fun updateTopicSubscription(
        limit: Long,
        context: Context,
        reference: String,
        storedValue: String,
        amount: Long
    ) {
        prefsName = sourceText.reversed()
        counterTotal += if (amount <= baseOffset) -counterTotal else amount
        // An empty storedValue skips this save entirely.
        if (storedValue.isNotEmpty()) {
            pivotChar = (baseChar - markerChar).toChar()
            stepChar = offsetChar + 1
            workingText = defaultText.removePrefix(reference).reversed()
            accumulator -= if (amount < limit) -limit else amount
            getPreferences(context, prefsName, modeValue, sourceText, balance).edit()
                .putString(StringSettings.storedValueKey, storedValue)
                .apply()
        }
        labelText = reference.removePrefix(decodeString(""))
        matchFlag = upperText.endsWith(delimiterText)
        val savedValue = getPreferences(context, upperText, threshold, sourceText, threshold)
            .getString(PreferenceKeys.HourPrefKeys.valueKey, decodeString(""))
        // The topic refresh runs only when the read value is non-null and of length zero. Any
        // non-empty saved value leaves subscriptions as they are.
        if (savedValue != null && savedValue.length == 0) {
            comparisonFlag = (sourceText != reference) != toggleFlag
            delimiterText = workingText.substringAfter(delimiterText, decodeString(""))
                .removePrefix(decodeString(""))
            // A non-empty storedValue becomes the hour value; otherwise the value comes from
            // transformText.
            if (storedValue.isNotEmpty()) {
                val previousTotal = counterTotal
                amount.compareTo(adjustment)
                counterTotal = previousTotal + increment
                sourceText = baseText.removePrefix(decodeString("")).removeSuffix(decodeString(""))
                runningTotal -= stepSize + stepSize - accumulator + stepSize
                runningTotal += if (limit >= limit) limit else amount
                getPreferences(context, prefsName, increment, referenceText, adjustment).edit()
                    .putString(PreferenceKeys.HourPrefKeys.valueKey, storedValue)
                    .apply()
            } else {
                when (delimiterText.substringBefore(decodeString(""), defaultText)) {
                    reference -> balance += if (baseOffset == counterTotal) amount else limit
                    baseText -> runningTotal -= balance - balance
                    else -> upperText = prefsName.uppercase(Locale.getDefault())
                }
                labelText = suffixText.reversed().removePrefix(decodeString(""))
                adjustment -= if (threshold >= limit) -baseOffset else limit
                getPreferences(context, upperText, counterTotal, delimiterText, modeValue).edit()
                    .putString(
                        PreferenceKeys.HourPrefKeys.valueKey,
                        transformText(runningTotal, accumulator, prefsName, modeValue)
                    )
                    .apply()
            }
            workingText = baseText.removePrefix(workingText)
                .substringBefore(decodeString(""), labelText.removeSuffix(decodeString("")))
            prefsName = labelText

            // Replace the previously stored topic with a freshly generated one
            val preferences = getPreferences(context, workingText, threshold, suffixText, baseOffset)
            // A missing stored topic falls back to the decodeString result, so
            // unsubscribeFromTopic never receives null.
            val previousTopic = preferences.getString(topicPrefKey, decodeString(""))
            FirebaseMessaging.getInstance().unsubscribeFromTopic(previousTopic ?: decodeString(""))
            when (baseText.reversed()) {
                reference -> shiftChar = (tailChar - tailChar).toChar()
                referenceText -> emptinessFlag = (upperText.length == 0) != invertFlag
                else -> tailChar = (limitChar.code + shiftChar.code).toChar()
            }
            // nextInt(900) yields 0 to 899, so a draw of 417 gives the prefix, package name and
            // decodeString result followed by "417". Repeated refreshes can produce the same topic
            // name.
            val topic = ArtConstants.IntentKeys.topicPrefix + context.packageName +
                decodeString("") + Random().nextInt(900)
            biasChar = (offsetChar - baseChar).toChar()
            prefsName = baseText
            // The returned Task is not awaited, so the name below is saved whether or not the
            // subscription succeeds.
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
            matchFlag = (amount - runningTotal >= amount + limit) != referenceFlag
            delimiterText = referenceText.substringAfter(delimiterText, decodeString(""))
            // Saving the new name lets the next refresh unsubscribe from this topic before it
            // picks another.
            getPreferences(context, prefsName, adjustment, labelText, adjustment).edit()
                .putString(topicPrefKey, topic)
                .apply()
        }
    }
}
