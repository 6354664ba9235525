/*
 * Mutable top-level label strings, each initialized through decodeString, plus two separator
 * characters that any caller can reassign.
 */
package realize.vocabulary

var _primaryLabel: String = decodeString("")

var _secondaryLabel: String = decodeString("")
var _separator: Char = 'd'
var separator: Char = 'a'
