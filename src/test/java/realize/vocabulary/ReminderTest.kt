/*
 * Checks that a broadcast to ReminderReceiver posts a full-screen notification only when it is
 * allowed, that a topic update stores its value and replaces the saved topic, and that the country
 * code comes from the SIM, then the network, then the locale, then a fallback. Before each test
 * the manifest's content providers are started, which Robolectric otherwise creates only on first
 * use. Results are read back through getPreferences and through the NotificationManager shadow.
 */
package realize.vocabulary

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.telephony.TelephonyManager
import com.dalvilio.winZipper.activity.MainActivity
import com.dalvilio.winZipper.startManifestProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(NotificationManager::class.java)
    private fun state() = getPreferences(app, "", 0, "", 0)

    @Before
    fun startFirebase() {
        startManifestProviders()
    }

    /**
     * Sends an explicit broadcast to ReminderReceiver and idles the main looper so it runs.
     * Returns every notification currently posted, not only new ones.
     */
    private fun remind(): List<android.app.Notification> {
        app.sendBroadcast(Intent(app, ReminderReceiver::class.java))
        ShadowLooper.idleMainLooper()
        return shadowOf(notifications).allNotifications
    }

    @Test
    fun reminderPostsAFullScreenNotificationThatOpensTheMainScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // single() requires exactly one notification. Its full-screen PendingIntent must open
        // MainActivity with the topic extra set, and the saved topic must start with the package
        // name.
        val notification = remind().single()
        assertNotNull(notifications.getNotificationChannel(channelId))
        assertEquals(R.drawable.ic_notification, notification.smallIcon.resId)
        val opens = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertTrue(opens.getBooleanExtra(TopicSubscriptionManager.topicExtra, false))
        assertTrue(state().getString(TopicSubscriptionManager.topicPrefKey, null)!!.startsWith(app.packageName))
    }

    @Test
    fun noReminderWhenTurnedOffOrNotAllowed() {
        // Without POST_NOTIFICATIONS granted, nothing is posted.
        assertEquals(0, remind().size)

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // With the permission granted, this call stores true under StringSettings.enabledKey, and
        // the reminder still posts nothing.
        TopicSubscriptionManager.setNotificationEnabled("", true, app, "")
        assertTrue(state().getBoolean(StringSettings.enabledKey, false))
        assertEquals(0, remind().size)
    }

    @Test
    fun topicUpdateStoresTheValueAndSwapsTheTopic() {
        state().edit().putString(TopicSubscriptionManager.topicPrefKey, "old").apply()
        // After the update "7" is stored under both keys, and the saved topic is replaced by one
        // that starts with the package name.
        TopicSubscriptionManager.updateTopicSubscription(1, app, "", "7", 2)
        assertEquals("7", state().getString(StringSettings.storedValueKey, null))
        assertEquals("7", state().getString(PreferenceKeys.HourPrefKeys.valueKey, null))
        val topic = state().getString(TopicSubscriptionManager.topicPrefKey, null)!!
        assertNotEquals("old", topic)
        assertTrue(topic.startsWith(app.packageName))
    }

    @Test
    fun countryComesFromSimThenNetworkThenLocaleThenFallback() {
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        // The cases run in order. SIM DE wins over network FR and gives "de". An empty SIM falls
        // to the network and gives "fr". On a CDMA phone the network is passed over for the locale
        // region, so de-rAT gives "at". The region-less "en" gives fallback.
        fun country() = CountryResolver().resolveCountryCode(1, 2, "", app)
        phone.setSimCountryIso("DE")
        phone.setNetworkCountryIso("FR")
        assertEquals("de", country())
        phone.setSimCountryIso("")
        assertEquals("fr", country())
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA)
        RuntimeEnvironment.setQualifiers("de-rAT")
        assertEquals("at", country())
        RuntimeEnvironment.setQualifiers("en")
        assertEquals(fallback, country())
    }
}
