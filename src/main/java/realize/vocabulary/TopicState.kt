/*
 * Mutable top-level values of package realize.vocabulary: Chars starting at 'a', Longs starting at
 * 0, Strings set from decodeString when the file's class is first loaded and Booleans starting at
 * false, each a single process-wide copy.
 */
package realize.vocabulary

var pivotChar: Char = 'a'

var shiftChar: Char = 'a'

var seedChar: Char = 'a'

var offsetChar: Char = 'a'

var tailChar: Char = 'a'

var biasChar: Char = 'a'

var runningTotal: Long = 0L

var stepSize: Long = 0L

var balance: Long = 0L

var counterTotal: Long = 0L

var increment: Long = 0L

var modeValue: Long = 0L

var threshold: Long = 0L

var adjustment: Long = 0L

var prefsName: String = decodeString("")

var workingText: String = decodeString("")

var defaultText: String = decodeString("")

var upperText: String = decodeString("")

var delimiterText: String = decodeString("")

var baseText: String = decodeString("")

var referenceText: String = decodeString("")

var comparisonFlag: Boolean = false

var emptinessFlag: Boolean = false

var invertFlag: Boolean = false

var referenceFlag: Boolean = false
