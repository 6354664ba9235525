/*
 * Mutable top-level values of package realize.vocabulary: interval texts and titles from
 * decodeString, interval Longs and a count starting at 0, Booleans starting at false and marker
 * Chars starting at 'a'.
 */
package realize.vocabulary

var titleValue: String = decodeString("")

var mainIntervalText: String = decodeString("")

var toolbarIntervalText: String = decodeString("")

var followLabel: String = decodeString("")

var floatingIntervalText: String = decodeString("")

var clickIntervalValue: Long = 0L

var bottomIntervalValue: Long = 0L

var progressIntervalValue: Long = 0L

var followIntervalValue: Long = 0L

var gestureIntervalValue: Long = 0L

var count: Long = 0L

var floatingMode: Boolean = false

var titleMatches: Boolean = false

var withinRange: Boolean = false

var titleInitial: Char = 'a'

var themeInitial: Char = 'a'

var nextMarker: Char = 'a'

var currentMarker: Char = 'a'

var nextSymbol: Char = 'a'

var currentSymbol: Char = 'a'
