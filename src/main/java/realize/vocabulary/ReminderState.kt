/*
 * Mutable top-level reminder values: Longs starting at 0, Strings from decodeString, Booleans
 * starting at false and Chars at 'a', followed by fixed literals for the notification id, channel
 * id and two preference keys.
 */
package realize.vocabulary

var baseOffset: Long = 0L

var accumulator: Long = 0L

var stepValue: Long = 0L

var deltaValue: Long = 0L

var pivotValue: Long = 0L

var balanceValue: Long = 0L

var thresholdValue: Long = 0L

var shiftValue: Long = 0L

var marginValue: Long = 0L

var wordText: String = decodeString("")

var scratchText: String = decodeString("")

var suffixText: String = decodeString("")

var keyText: String = decodeString("")

var modeText: String = decodeString("")

var captionText: String = decodeString("")

var sourceText: String = decodeString("")

var patternText: String = decodeString("")

var topicSeparator: String = decodeString("")

var syncFlag: Boolean = false

var emptyFlag: Boolean = false

var activeFlag: Boolean = false

var readyFlag: Boolean = false

var subscribedFlag: Boolean = false

var toggleFlag: Boolean = false

var blankFlag: Boolean = false

var pendingFlag: Boolean = false

var matchFlag: Boolean = false

var upperChar: Char = 'a'

var markChar: Char = 'a'

var resultChar: Char = 'a'

var stepChar: Char = 'a'

var cursorChar: Char = 'a'

var limitChar: Char = 'a'

var shiftedChar: Char = 'a'

var charOffset: Int = 0

/**
 * Starts at 4201 rather than 0.
 */
var notificationId: Int = 4201

/**
 * Id of the channel NotificationChannelHelper creates; once a channel exists under an id, the app
 * cannot raise its importance, so a different importance needs a different id.
 */
var channelId: String = "reminders"

/**
 * Preference key names whose literals are what values are saved under; renaming one leaves earlier
 * values unread.
 */
var subscribedKey: String = "reminder_subscribed"

var lastRunKey: String = "reminder_last_run"
