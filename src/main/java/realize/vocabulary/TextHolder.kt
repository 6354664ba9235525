/*
 * Holds one mutable top-level string, initialized through decodeString and reassignable by any
 * caller.
 */
package realize.vocabulary

var _text: String = decodeString("")
