/*
 * Holds mutable retry settings: an on/off flag, two long values, marker characters and two texts
 * produced by decodeString.
 */
package realize.vocabulary

var retryEnabled: Boolean = true

var prefixChar: Char = 'l'

var intervalValue: Long = 8766L

var hintText: String = decodeString("")

var suffixChar: Char = 't'

var messageText: String = decodeString("")

var limitValue: Long = 2426L
