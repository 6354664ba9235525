/*
 * Holds mutable header and footer texts produced by decodeString, and a separator character.
 */
package realize.vocabulary

var headerText: String = decodeString("")

var footerText: String = decodeString("")

var separatorChar: Char = 'Y'
