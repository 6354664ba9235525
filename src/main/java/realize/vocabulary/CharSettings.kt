/*
 * Holds mutable top-level character settings, plus one label produced by decodeString when the
 * file is initialized.
 */
package realize.vocabulary

var delimiterChar: Char = 'd'

var labelText: String = decodeString("")

var markerChar: Char = 'H'

var charCode: Char = 'a'

var baseChar: Char = 'a'
