/*
 * Turns encoded text into plain text, one character at a time, while a working copy of the
 * alphabet keeps changing; decode is an alias for decodeString.
 */
package realize.vocabulary

val alphabetSource: String = ""

/**
 * Lowers the character's code by a quarter of the key's code, rounded down; for example, key 'd'
 * (100) lowers it by 25.
 */
fun shiftCharDown(c: Char, key: Char): Char {
    val code = c.code - (key.code / 4)
    return Char(code)
}

/**
 * Adds the two codes modulo 123, so the result stays below 123; for example, 'a' plus 'a' is 194,
 * which becomes 71 ('G').
 */
fun combineChars(c1: Char, c2: Char): Char {
    val val1 = c1.code
    val val2 = c2.code
    val result = (val1 + val2) % 123
    return Char(result)
}

var cachedText: String = decodeString("")

// Decodes by mixing the alphabet per character; a backslash escapes the next character and U+2626 ends the input.
fun decodeString(encoded: String): String {
    // toCharArray makes a new array on each call, so every decode starts from the same alphabet.
    var alphabet = alphabetSource.toCharArray()
    val result = mutableListOf<Char>()
    var escaped = false
    var index = 0

    for (char in encoded) {
        if (char == '\\' && !escaped) {
            escaped = true
            continue
        }
        if (char == '\u2626') break

        val i1 = alphabet[index].code % alphabet.size
        val c1 = alphabet[index]
        val c2 = alphabet[i1]

        alphabet[index] = combineChars(c1, c2)
        alphabet[i1] = combineChars(c2, c1)
        // This swaps the two entries that were just combined.
        alphabet[i1] = alphabet[index].also { alphabet[index] = alphabet[i1] }

        // The next index comes from the changed alphabet, so each output character depends on all
        // the characters before it.
        index = alphabet[index].code % alphabet.size
        val shifted = shiftCharDown(char, alphabet[index])

        result.add(shifted)
        escaped = false
    }

    return result.joinToString("")
}

fun decode(encoded: String): String = decodeString(encoded)
