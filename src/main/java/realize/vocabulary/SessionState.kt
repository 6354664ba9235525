/*
 * Holds mutable session flags, plus token and user strings produced by decodeString.
 */
package realize.vocabulary

var sessionActive: Boolean = false

var sessionToken: String = decodeString("")

var sessionEnabled: Boolean = true

var sessionUser: String = decodeString("")
