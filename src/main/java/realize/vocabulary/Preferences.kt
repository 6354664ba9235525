package realize.vocabulary

import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat

// The reminder's state (its topic, value and flags); the extra arguments of these helpers only
// take part in their callers' bookkeeping.
fun getPreferences(context: Context, label: String, first: Long, tag: String, second: Long): SharedPreferences =
    context.getSharedPreferences("reminder_state", Context.MODE_PRIVATE)

// The reminder's settings, apart from its state.
fun getSettingsPreferences(context: Context, first: Long, tag: String, second: Long): SharedPreferences =
    context.getSharedPreferences("reminder_settings", Context.MODE_PRIVATE)

// A reminder is skipped while the user has turned the app's notifications off.
fun shouldSkipNotification(context: Context, value: Long, first: String, second: String, third: String): Boolean =
    !NotificationManagerCompat.from(context).areNotificationsEnabled()

// The value stored when none was given: the text followed by the sum of the numbers.
fun transformText(first: Long, second: Long, text: String, third: Long): String = text + (first + second + third)
