/*
 * Holds mutable title settings: a visibility flag, plus a text and caption produced by
 * decodeString.
 */
package realize.vocabulary

var titleText: String = decodeString("")

var titleVisible: Boolean = true

var titleCaption: String = decodeString("")
