/*
 * Mutable top-level timer values, with accumulatedValue starting at 5553, showValue at true and
 * the Strings from decodeString.
 */
package realize.vocabulary

var accumulatedValue: Long = 5553L
var margin: String = decodeString("")
var showValue: Boolean = true
var menuIntervalText: String = decodeString("")
var backgroundIntervalText: String = decodeString("")
var percentText: String = decodeString("")
var delayMillis: Long = 0L
var body: String = decodeString("")
