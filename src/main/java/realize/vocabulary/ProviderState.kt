/*
 * Mutable top-level properties of package realize.vocabulary, grouped by type: Longs starting at
 * 0, Strings set from decodeString when the file's class is first loaded, Booleans starting at
 * false and Chars starting at 'a'. As top-level vars there is one process-wide copy of each, so a
 * value written by one caller stays visible to every other until it is reassigned.
 */
package realize.vocabulary

var timeoutMillis: Long = 0L

var currentTime: Long = 0L

var timeoutSeconds: Long = 0L

var countLimit: Long = 0L

var sizeLimit: Long = 0L

var timingConfigDurationMs: Long = 0L

var step: Long = 0L

var appDelay: Long = 0L

var scratch: String = decodeString("")

var lookupKey: String = decodeString("")

var timingConfigPrefixLabel: String = decodeString("")

var result: String = decodeString("")

var tail: String = decodeString("")

var target: String = decodeString("")

var text: String = decodeString("")

var stateText: String = decodeString("")

var defaultValue: String = decodeString("")

var expectedText: String = decodeString("")

var settingsText: String = decodeString("")

var key: String = decodeString("")

var pendingText: String = decodeString("")

var altKey: String = decodeString("")

var queryResult: String = decodeString("")

var fallbackValue: String = decodeString("")

var limitReached: Boolean = false

var flag: Boolean = false

var sizeMatched: Boolean = false

var sessionValid: Boolean = false

var sessionState: Boolean = false

var overflow: Boolean = false

var storeFlag: Boolean = false

var autoStartFlag: Boolean = false

var forceMatch: Boolean = false

var timingConfigLabelMarker: Char = 'a'

var labelChar: Char = 'a'

var rawChar: Char = 'a'

var fillChar: Char = 'a'

var paddingChar: Char = 'a'

var titleChar: Char = 'a'
