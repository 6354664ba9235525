/*
 * Implements an Android ContentProvider whose callbacks serve no data. Each callback rewrites
 * mutable fields of the class with arithmetic and string transforms of other fields, then returns
 * a fixed value or throws. onCreate returns false, query and insert always throw, getType returns
 * a decoded string, delete returns 109 and update returns 23. Because the callbacks share these
 * fields, what each one leaves behind depends on which callbacks ran before it.
 */
package realize.vocabulary

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import java.util.Locale

class TextContentProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // The new value is twice the old timeoutMillis minus currentTime and timeoutSeconds; with
        // 10, 4 and 3 this gives 10 - (4 - 10 + 3) = 13.
        timeoutMillis -= currentTime - timeoutMillis + timeoutSeconds
        // substringBefore falls back to scratch when the delimiter is absent, and toString turns
        // the reversed CharSequence back into a String.
        scratch = body.substringBefore(decodeString(""), scratch).reversed().toString()
        scratch = body.removePrefix(workingText).substringBefore(decodeString(""), prefixText.removeSuffix(decodeString("")))
        workingText = lookupKey.removeSuffix(decodeString("")).uppercase(Locale.getDefault())
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        timeoutSeconds += intervalValue - currentTime + timeoutMillis + intervalValue
        countLimit += delayMillis
        // Kotlin's infix and evaluates both sides; it does not short-circuit.
        limitReached = (limitValue == timeoutMillis) and flag
        marker = separator + 1
        throw Exception(decodeString(""))
    }

    override fun getType(uri: Uri): String? {
        if (prefixText.isBlank()) {
            sizeLimit += accumulator + delayMillis - countLimit
        } else if (workingText.isNotEmpty()) {
            // delayMillis - delayMillis is zero, so the test reduces to sizeLimit == limitValue.
            sizeMatched = flag || (sizeLimit - limitValue == delayMillis - delayMillis)
        } else timeoutSeconds += if (limitValue >= accumulator) -sizeLimit else accumulator
        // >= binds tighter than the equality operators, so this is true when sessionState equals
        // (currentTime >= 2 * currentTime); with currentTime 5 that is 5 >= 10, which is false.
        sessionValid = sessionState != currentTime >= currentTime + currentTime == false
        // Each getType call doubles accumulator.
        accumulator += accumulator
        return decodeString("")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        timingConfigPrefixLabel = fourthText.uppercase(Locale.getDefault())
            .removeSuffix(lookupKey.substringAfter(delimiter = prefixText, missingDelimiterValue = decodeString("")))
        // In the else branch delayMillis is subtracted from itself, which sets it to 0.
        delayMillis += if (sizeLimit >= timeoutMillis) timeoutSeconds else -delayMillis
        fourthText = prefixText.reversed().toString()
        timingConfigLabelMarker = baseChar + 1
        throw Exception(decodeString(""))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        timingConfigDurationMs += currentTime + countLimit + timeoutSeconds - limitValue
        scratch = result.substringAfter(body, decodeString("")).uppercase(Locale.getDefault())
        scratch = timingConfigPrefixLabel.removePrefix(decodeString(""))
            .lowercase(Locale.getDefault())
        intervalValue.compareTo(countLimit)
        accumulator -= sizeLimit
        return 109
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        result = if (prefixText.endsWith(tail.substringBefore(decodeString(""), scratch))) scratch.removePrefix(
            timingConfigPrefixLabel
        ).substringBefore(decodeString(""), prefixText.removePrefix(timingConfigPrefixLabel))
        else timingConfigPrefixLabel.substringBefore(decodeString(""), lookupKey)
        // Only one branch runs, checked in order.
        if (intervalValue == timingConfigDurationMs) tail = lookupKey.substringAfter(fourthText, decodeString(""))
        else if (timingConfigPrefixLabel == tail.lowercase(Locale.getDefault())) limitValue -= limitValue - currentTime + countLimit
        else target = fourthText.substringAfter(fourthText, decodeString(""))
        return 23
    }
}
