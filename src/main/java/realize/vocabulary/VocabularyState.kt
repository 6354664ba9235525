/*
 * Mutable top-level values: Strings from decodeString, an offset starting at 0, and two interval
 * Longs starting at 3601 and 9523.
 */
package realize.vocabulary

var usernameText: String = decodeString("")
var imageTextValue: String = decodeString("")
var versionText: String = decodeString("")
var dismissIntervalValue: Long = 3601L
var bufferText: String = decodeString("")
var progressValue: String = decodeString("")
var extraIntervalValue: Long = 9523L
var foregroundIntervalValue: String = decodeString("")
var bottomIntervalText: String = decodeString("")
var offset: Long = 0L
var prefixText: String = decodeString("")
var fallback: String = decodeString("")
