/*
 * Mutable top-level session fields of package realize.vocabulary: Longs starting at 0, Strings set
 * from decodeString when the file's class is first loaded, Booleans starting at false and one Char
 * starting at 'a', all shared process-wide.
 */
package realize.vocabulary

var sentencesWith: Long = 0L

var sourceToIndex: Long = 0L

var targetFromIndex: Long = 0L

var speakLimit: Long = 0L

var interpretedEntries: Long = 0L

var vowelsField: Long = 0L

var wordIndicesCount: Long = 0L

var canConjugateStem: Long = 0L

var determinedBackImage: Long = 0L

var donorFontIndex: Long = 0L

var vocabLookupKey: String = decodeString("")

var matchExpectedTypeId: String = decodeString("")

var settingsValue: String = decodeString("")

var passiveDerivationType: String = decodeString("")

var compulsorySubtheme: String = decodeString("")

var sourceToRaw: String = decodeString("")

var shouldSpeak: Boolean = false

var passiveRequirement: Boolean = false

var passiveDerivationFrequent: Boolean = false

var vocabularyDefinition: Boolean = false

var compulsoryHistory: Boolean = false

var labelInitial: Char = 'a'
