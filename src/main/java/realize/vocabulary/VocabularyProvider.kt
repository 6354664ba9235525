/*
 * Implements an Android ContentProvider whose callbacks do not serve data but update the class's
 * own mutable fields. Each callback tests those fields, takes one branch and rewrites a string,
 * number or char field. query and insert end by throwing, getType returns a decodeString result,
 * and delete and update return fixed counts. Since the callbacks read and write the same fields,
 * each result depends on which callbacks ran before it.
 */
package realize.vocabulary

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

class VocabularyProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        // String.toBoolean is true only for "true" in any letter case, so any other sourceText
        // takes the false branch.
        when (sourceText.toBoolean()) {
            // durationMs ends as twice itself plus timeoutSeconds minus appDelay, e.g. 5, 3 and 1
            // give 12.
            true -> durationMs += durationMs + timeoutSeconds - appDelay
            // If the delimiter is absent, substringBefore returns lookupKey, not the whole
            // settingsText.
            false -> settingsText = settingsText
                .substringBefore(decodeString("H|sD\u2626zKidCJ686jnlJuq"), lookupKey)
        }
        // A Char minus itself is 0, so fillChar becomes the code-0 character.
        fillChar = (fillChar - fillChar).toChar()
        // This local shadows the durationMs field, so the field is not changed here.
        val durationMs = limitValue.compareTo(sizeLimit)
        sizeLimit += intervalValue
        return true
    }

    // Queries are never answered; this always throws.
    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor? {
        when {
            fourthText.contains(prefixText) -> {
                // The countLimit terms cancel, so timeoutSeconds just drops by offset.
                timeoutSeconds += countLimit - countLimit - offset
            }
            appDelay + durationMs <= countLimit -> {
                key = prefixText
            }
            else -> {
                // When forceMatch is true, the endsWith check is skipped.
                matched = forceMatch || prefixLabel.endsWith(key.removePrefix(pendingText))
            }
        }
        // Branch 1 is taken only when durationMs is twice countLimit, e.g. 8 and 4.
        val branch = if (durationMs - countLimit == countLimit) 1 else 0
        when (branch) {
            1 -> key = altKey
                .removePrefix(decodeString("|[U\u2626Qrr49WmEslco6KuVw"))
                .removeSuffix(decodeString("~\u0081[aJe[\u26264cW6Anf45rSnte"))
            0 -> {
                key = pendingText.toUpperCase()
            }
        }
        // The key assignment above still takes effect, because the throw comes after it.
        throw Exception(decodeString("Vt;\u26262EE6Sx6rxOFjAHRmpc1gEM"))
    }

    override fun getType(uri: Uri): String? {
        // By precedence, removeSuffix trims only the second copy of lookupKey.
        val removeSuffix = lookupKey + lookupKey
            .removeSuffix(decodeString("opj\u0086_\u2626WhogvZNDWm0Lh5a7Zk3X"))
        // This holds only when the trimmed copy is empty.
        if (removeSuffix == lookupKey) {
            settingsText = sourceText.toLowerCase().toLowerCase()
        } else if (removeSuffix == settingsText) {
            sizeLimit -= timeoutSeconds + appDelay
        } else {
            sourceText = prefixText
                .removeSuffix(decodeString("J\u0081jWpP<\u2626LBaxvPjtjcdPp7"))
                .substringAfter(prefixLabel.reversed(), decodeString("d\u008etZ\u26268BNgmrw77hKh6UWxW6g"))
        }
        marker = (paddingChar - paddingChar).toChar()
        queryResult = fallbackValue
        return decodeString("^rZ~O\u0090\u2626yjXZg1HqHmTHWe2f5IL")
    }

    // Inserts are never performed; this always throws.
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        prefixLabel = body
        titleChar = Character.toTitleCase(unitChar)
        when {
            prefixLabel.isEmpty() -> {
                // Subtracting -sizeLimit adds it, e.g. timeoutSeconds 3 with sizeLimit 10 gives
                // 13.
                timeoutSeconds -= if (timeoutSeconds > sizeLimit) appDelay else -sizeLimit
            }
            else -> {
                pendingText = fourthText
                    .substringBefore(decodeString("\u008b[e\u0088\u2626DJPOKnJsx5XcgJjC"), pendingText)
                    .removeSuffix(body.removePrefix(decodeString("kkeuzeW\u2626uIuFTy4Fts0VUwL")))
            }
        }
        // The throw means no Uri is returned, but the field writes above remain.
        throw Exception(decodeString("gts\u2626Vmz4oCZBTj3sooz"))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        prefixLabel = settingsText
            .removeSuffix(decodeString("eftU:\u2626yybdUKwBz4s"))
            .removeSuffix(decodeString("X\u0094Gj\u2626mSU2VJ9j5oNMiI"))
        // Once sessionEnabled is false, the && keeps it false.
        sessionEnabled = sessionEnabled && timeoutMillis == timeoutSeconds + countLimit + intervalValue
        val altKeyLabel = sourceText + fourthText.toUpperCase()
        // The first match wins, and prefixLabel here is the value just set above.
        when (altKeyLabel) {
            prefixLabel -> {
                intervalValue += limitValue - durationMs + sizeLimit - timeoutSeconds
            }
            altKey -> {
                pendingText = key
                    .removePrefix(decodeString("\u008eql]\u0082\u2626iKmMjjaSHP5ajiveD6J"))
                    .removeSuffix(decodeString("aJr\u0081s\u2626vNTYvQ72g3kQjpjsJGx"))
            }
            else -> {
                // Char minus Char gives an Int code, which is turned back into a Char.
                suffixChar = (separator - marker).toChar()
            }
        }
        // 998 is returned whatever the uri or selection.
        return 998
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        // offset drops by twice timeoutMillis, e.g. 7 lowers it by 14.
        offset -= timeoutMillis + timeoutMillis
        marker = Character.toTitleCase(separator)
        when {
            delayMillis + offset > timeoutSeconds -> {
                sourceText = settingsText
                    .toLowerCase()
                    .removeSuffix(decodeString("\u0084\u0087N\u2626h1BxPR2UNgv6EW9amySE3"))
            }
            delayMillis - offset <= limitValue -> {
                pendingText = settingsText
                    .removePrefix(fourthText)
                    .toUpperCase()
            }
            else -> {
                settingsText = key
                    .toUpperCase()
                    .removePrefix(lookupKey
                        .removeSuffix(decodeString("lcI\u0083L\u2626ds95irvutEDwK")))
            }
        }
        // 82 is returned whichever branch ran.
        return 82
    }
}
