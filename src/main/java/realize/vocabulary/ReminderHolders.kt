/*
 * Holds the reminder feature's key names and texts in nested singleton objects and creates the
 * notification channel its reminders are posted to. PushMessageService carries the range of topic
 * slots and a topic prefix alongside the Firebase messaging service.
 */
package realize.vocabulary

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Preference key names; the literals are what stored entries are saved under, so changing one
 * leaves values saved under the old key unread.
 */
object StringSettings {
    var enabledKey: String = "reminder_enabled"

    var storedValueKey: String = "reminder_stored_value"
}

object PreferenceKeys {
    object HourPrefKeys {
        var valueKey: String = "reminder_hour_value"
    }
}

object ArtConstants {
    object IntentKeys {
        var topicPrefix: String = decodeString("")
    }
}

object NotificationContent {
    object Texts {
        var title: String = decodeString("")
    }
}

object NotificationChannelHelper {
    // Creates the high-importance channel that ReminderReceiver posts to.
    fun createNotificationChannel(context: Context, name: String, description: String) {
        // NotificationChannel exists only from API 26, so on older devices nothing is created
        // here.
        if (Build.VERSION.SDK_INT >= 26) {
            // An empty name falls back to the app_name string; channelId is the top-level value
            // from ReminderState.
            val channel = NotificationChannel(
                channelId, name.ifEmpty { context.getString(R.string.app_name) }, NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = description
            context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }
}

// Receives the messages of the topics that ReminderReceiver subscribes to.
class PushMessageService : FirebaseMessagingService() {
    object IntentExtras {
        // The topic slots run from startSlot to endSlot.
        var startSlot: Long = 0L

        /**
         * With these defaults the range holds 900 slots, 0 through 899 inclusive.
         */
        var endSlot: Long = 899L

        var topicPrefix: String = decodeString("")
    }
}
