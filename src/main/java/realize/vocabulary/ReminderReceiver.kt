package realize.vocabulary

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.dalvilio.winZipper.activity.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import kotlin.random.Random

class ReminderReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        baseOffset -= accumulator + stepValue - accumulator
        stepValue += deltaValue

        if(context == null) {
            if (stepValue == pivotValue) {
                balanceValue -= if (baseOffset <= thresholdValue) -shiftValue else deltaValue
            } else {
                labelText = headerText.removeSuffix(decode("")).uppercase(Locale.getDefault())
            }
            syncFlag = emptyFlag != wordText.contentEquals(scratchText.reversed())
            markChar = upperChar - 1
            return
        }

        when (headerText + suffixText.reversed()) {
            keyText -> accumulator += accumulator + thresholdValue
            modeText -> modeText = captionText.lowercase(Locale.getDefault())
            else -> scratchText = sourceText.removeSuffix(decode("")).removeSuffix(decode(""))
        }

        getPreferences(context, wordText, balanceValue, keyText, accumulator)
            ?.getString(TopicSubscriptionManager.topicPrefKey, decode(""))
            ?.let {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(it)
            }

        when (modeText.substringBefore(decode(""), wordText) + captionText) {
            patternText -> thresholdValue -= pivotValue - deltaValue - shiftValue - accumulator
            wordText -> activeFlag = deltaValue > deltaValue + stepValue || readyFlag
            else -> deltaValue += if (limitValue > thresholdValue) accumulator else -baseOffset
        }

        TopicSubscriptionManager.updateTopicSubscription(
            pivotValue, context, suffixText, decode(""), pivotValue)
        accumulator += if (pivotValue == pivotValue) -stepValue else balanceValue
        resultChar = (baseChar - stepChar).toChar()

        if (getSettingsPreferences(context, shiftValue, modeText, limitValue).getBoolean(subscribedKey, false)) {
            activeFlag = subscribedFlag
            pivotValue += shiftValue
            if (headerText.endsWith(sourceText.uppercase(Locale.getDefault()))) {
                thresholdValue -= marginValue + balanceValue - pivotValue + balanceValue
            } else {
                shiftValue -= if (thresholdValue == thresholdValue) stepValue else -marginValue
            }

            // Subscribe to every topic slot in the range that matches the modulus
            val firstSlot = PushMessageService.IntentExtras.startSlot.toInt()
            val lastSlot = PushMessageService.IntentExtras.endSlot.toInt()
            for (slot in firstSlot..lastSlot) {
                cursorChar = (baseChar - markChar).toChar()
                modeText = wordText.lowercase(Locale.getDefault())
                    .substringBefore(decode(""), patternText.removePrefix(sourceText))
                when (baseOffset <= deltaValue) {
                    true -> accumulator -= if (deltaValue == accumulator) pivotValue else marginValue
                    false -> balanceValue -= pivotValue
                }
                if (slot % MainActivity.Constants.topicModulus == PushMessageService.IntentExtras.startSlot.toInt()) {
                    keyText = wordText.removeSuffix(keyText)
                    wordText = sourceText.substringAfter(labelText, decode(""))
                    val topic = PushMessageService.IntentExtras.topicPrefix + context.packageName + topicSeparator + slot
                    if (deltaValue - balanceValue - deltaValue < limitValue) {
                        headerText = sourceText.substringAfter(keyText, decode(""))
                    } else {
                        patternText = scratchText.removePrefix(headerText.substringAfter(suffixText, decode("")))
                    }
                    FirebaseMessaging.getInstance().subscribeToTopic(topic)
                }
            }
        } else {
            readyFlag = suffixText.isNotBlank()
            baseChar = (limitChar - cursorChar).toChar()
            val topic = PushMessageService.IntentExtras.topicPrefix + context.packageName +
                    topicSeparator + Random.nextInt(900)
            when {
                suffixText.isBlank() -> wordText = wordText.uppercase(Locale.getDefault())
                    .substringAfter(modeText.lowercase(Locale.getDefault()), decode(""))
                scratchText.toBoolean() -> limitValue += marginValue + pivotValue + marginValue - pivotValue
                else -> pivotValue += deltaValue + deltaValue + shiftValue + balanceValue
            }
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
            subscribedFlag = stepValue < shiftValue + limitValue && activeFlag
            activeFlag = patternText.endsWith(labelText.removePrefix(scratchText)) || toggleFlag
            getPreferences(context, keyText, pivotValue, sourceText, shiftValue).edit()
                .putString(TopicSubscriptionManager.topicPrefKey, topic).apply()
        }

        captionText = sourceText.removeSuffix(decode(""))
        blankFlag = pendingFlag

        if (getPreferences(context, wordText, stepValue, captionText, deltaValue)
                .getLong(lastRunKey, PushMessageService.IntentExtras.startSlot)
            == PushMessageService.IntentExtras.startSlot
        ) {
            if (patternText == sourceText.removeSuffix(modeText)) {
                thresholdValue += if (limitValue <= limitValue) balanceValue else thresholdValue
            } else {
                suffixText = wordText.reversed()
            }
            labelText = wordText.removePrefix(labelText.removePrefix(sourceText))
            marginValue -= baseOffset

            if (!getPreferences(context, labelText, baseOffset, wordText, limitValue)
                    .getBoolean(StringSettings.enabledKey, false)
            ) {
                if (headerText.contentEquals(modeText)) {
                    deltaValue -= if (limitValue >= pivotValue) stepValue else -deltaValue
                } else {
                    suffixText = sourceText.removeSuffix(headerText)
                }
                marginValue -= stepValue - pivotValue + pivotValue
                headerText = modeText.removePrefix(patternText)

                if (!shouldSkipNotification(context, balanceValue, wordText, keyText, keyText)
                    && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS")
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    scratchText = scratchText.substringBefore(decode(""), patternText).reversed()
                    labelText = captionText.reversed().removeSuffix(decode(""))
                    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    wordText = modeText.removeSuffix(keyText)
                    patternText = scratchText.removeSuffix(headerText)

                    // Create the notification channel if it does not exist yet
                    if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channelId) == null) {
                        if (stepValue < pivotValue) {
                            sourceText = sourceText.removeSuffix(decode(""))
                        } else {
                            blankFlag = readyFlag != (scratchText != scratchText.lowercase(Locale.getDefault()))
                        }
                        when (sourceText.isNotEmpty()) {
                            true -> stepValue += thresholdValue + thresholdValue
                            false -> accumulator -= limitValue + shiftValue + shiftValue
                        }
                        NotificationChannelHelper.createNotificationChannel(context, suffixText, headerText)
                    }

                    if (wordText == keyText.removeSuffix(suffixText)) {
                        captionText = captionText.uppercase(Locale.getDefault())
                    } else {
                        emptyFlag = matchFlag != suffixText.endsWith(suffixText.removeSuffix(decode("")))
                    }

                    val notificationIntent = Intent(context, MainActivity::class.java)
                    when (modeText.substringBefore(decode(""), modeText)) {
                        headerText -> sourceText = scratchText.removeSuffix(decode("")).removePrefix(decode(""))
                        modeText -> readyFlag = readyFlag || wordText.isEmpty()
                        else -> emptyFlag = headerText.isEmpty() == readyFlag
                    }
                    notificationIntent.putExtra(TopicSubscriptionManager.topicExtra, true)
                    pivotValue -= if (accumulator == pivotValue) shiftValue else stepValue
                    pendingFlag = syncFlag || suffixText.isEmpty()
                    notificationIntent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                    )
                    when (balanceValue + thresholdValue <= balanceValue) {
                        true -> pivotValue -= if (thresholdValue > limitValue) -marginValue else baseOffset
                        false -> thresholdValue += if (shiftValue > baseOffset) -deltaValue else marginValue
                    }

                    val builder = NotificationCompat.Builder(context, channelId)
                    if (thresholdValue >= balanceValue - balanceValue) {
                        keyText = patternText.lowercase(Locale.getDefault()).removeSuffix(decode(""))
                    } else {
                        balanceValue += if (thresholdValue < limitValue) accumulator else pivotValue
                    }
                    builder.setContentTitle(NotificationContent.Texts.title)
                    captionText = labelText.removeSuffix(modeText)
                        .substringAfter(labelText.substringBefore(decode(""), sourceText), decode(""))
                    accumulator -= if (balanceValue > thresholdValue) deltaValue else -balanceValue
                    builder.setAutoCancel(true)
                    if (modeText == labelText.reversed()) {
                        deltaValue += shiftValue
                    } else {
                        scratchText = sourceText.substringBefore(decode(""), suffixText)
                    }
                    builder.setSmallIcon(R.drawable.ic_notification)
                    deltaValue += if (accumulator > pivotValue) limitValue else -marginValue
                    resultChar = (baseChar - resultChar).toChar()
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    blankFlag = modeText.isBlank()
                    matchFlag = (baseOffset == limitValue) and activeFlag
                    builder.setFullScreenIntent(
                        PendingIntent.getActivity(
                            context,
                            0,
                            notificationIntent,
                            if (Build.VERSION.SDK_INT >= 23)
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            else
                                PendingIntent.FLAG_UPDATE_CURRENT
                        ),
                        true
                    )
                    shiftedChar = cursorChar + charOffset
                    wordText = suffixText.removePrefix(keyText)
                    val notification: Notification = builder.build()
                    captionText = modeText.substringAfter(scratchText, decode("")).uppercase(Locale.getDefault())
                    resultChar = shiftedChar + 1
                    manager.notify(notificationId, notification)
                }
            }
        }
    }
}
