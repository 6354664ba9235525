/*
 * Top-level mutable settings: a marker character, a Long timeout, four token strings initialized
 * through decodeString, and an enabled flag that starts true.
 */
package realize.vocabulary

var _marker: Char = '1'
var _timeoutMillis: Long = 6015L

var _firstToken: String = decodeString("")
var _secondToken: String = decodeString("")
var _thirdToken: String = decodeString("")
var _fourthToken: String = decodeString("")
var _enabled: Boolean = true
