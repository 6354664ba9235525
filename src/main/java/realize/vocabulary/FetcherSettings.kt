/*
 * Mutable top-level settings: a flag starting false, three Strings from decodeString and a Long
 * starting at 0.
 */
package realize.vocabulary

var flagEnabled: Boolean = false

var settingValue: String = decodeString("")

var hostName: String = decodeString("")

var baseUrl: String = decodeString("")

var current: Long = 0L
