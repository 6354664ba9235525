/*
 * Mutable top-level properties of package realize.vocabulary, one process-wide copy each: the Long
 * and Int ones start at 0, the Booleans at false, the Char at 'a', and each String is set from
 * decodeString when the file's class is first loaded.
 */
package realize.vocabulary

var curr: Long = 0L

var since: Long = 0L

var limit: Long = 0L

var delay: Long = 0L

var total: Long = 0L

var now: Long = 0L

var timeout: Long = 0L

var which: Long = 0L

var actual: Int = 0

var left: Int = 0

var level: Int = 0

var rank: Int = 0

var sign: Int = 0

var grade: Int = 0

var mode: Int = 0

var letter: Int = 0

var cur: String = decodeString("")

var regionCur: String = decodeString("")

var tag: String = decodeString("")

var region: String = decodeString("")

var prev: String = decodeString("")

var label: String = decodeString("")

var id: String = decodeString("")

var part: String = decodeString("")

var store: String = decodeString("")

var first: String = decodeString("")

var matched: Boolean = false

var ready: Boolean = false

var active: Boolean = false

var changed: Boolean = false

var ordered: Boolean = false

var spread: Char = 'a'
