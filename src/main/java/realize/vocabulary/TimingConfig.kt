/*
 * Holds mutable timing settings: a duration, an auto-start flag, a unit character and four labels
 * produced by decodeString.
 */
package realize.vocabulary

var startLabel: String = decodeString("")

var endLabel: String = decodeString("")

var unitChar: Char = 'U'

var autoStart: Boolean = true

var durationMs: Long = 400L

var prefixLabel: String = decodeString("")

var suffixLabel: String = decodeString("")
