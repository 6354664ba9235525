/*
 * Runs an Android Service whose lifecycle callbacks mostly rewrite shared top-level variables.
 * onCreate derives foregroundIntervalValue and mainIntervalText, which onBind and onRebind later
 * read. onBind sets backgroundIntervalText, which onRebind and onUnbind read. onBind returns null,
 * so binding clients get no interface.
 */
package realize.vocabulary

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.util.Locale

class VocabularyService : Service() {

    override fun onCreate() {
        foregroundIntervalValue =
            titleValue.removePrefix(decodeString(""))
                .removeSuffix(decodeString(""))
        mainIntervalText =
            menuIntervalText
                .removePrefix(toolbarIntervalText)
                .removeSuffix(
                    backgroundIntervalText.removePrefix(
                        decodeString("")
                    )
                )
        // Example: click 5, bottom 2 and progress 4 give 5 > 6, which is false, so the else adds 2
        // + 5 + extra 1, raising followIntervalValue by 8.
        if (clickIntervalValue > bottomIntervalValue + progressIntervalValue) {
            followLabel = followLabel

        } else {
            followIntervalValue += bottomIntervalValue + clickIntervalValue + extraIntervalValue
        }
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        val blank = foregroundIntervalValue.isBlank()
        if (blank) {
            // With an empty foregroundIntervalValue the delimiter matches at index 0, so all of
            // floatingIntervalText is kept.
            backgroundIntervalText = floatingIntervalText
                .substringAfter(
                    foregroundIntervalValue,
                    decodeString("")
                )
        } else if (!blank) {
            titleInitial = themeInitial.titlecaseChar()
        }
        backgroundIntervalText =
            titleValue.removePrefix(
                backgroundIntervalText
            ).reversed()
        // When gesture does not exceed dismiss, followIntervalValue subtracts itself, bringing a
        // finite value to zero.
        followIntervalValue -= if (gestureIntervalValue > dismissIntervalValue) {
            gestureIntervalValue


        } else {
            followIntervalValue
        }
        return null
    }

    override fun onRebind(intent: Intent?) {
        // Both comparisons are always evaluated (non-short-circuit)
        floatingMode =
            (dismissIntervalValue <= count) and enabled
        floatingIntervalText =
            toolbarIntervalText.removeSuffix(mainIntervalText)
        if (titleValue.isNotEmpty()) {
            // Comparing booleans with != flips floatingMode only when titleValue differs from the
            // lowercased mainIntervalText.
            floatingMode = floatingMode !=
                    (titleValue != mainIntervalText.lowercase(Locale.getDefault()))
        } else if (followLabel.toBoolean()) {
            titleMatches =
                titleValue.endsWith(menuIntervalText.removePrefix(backgroundIntervalText))
        } else {
            nextMarker = currentMarker + 1
        }
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        if (followLabel != backgroundIntervalText.removeSuffix(decodeString(""))) {
            accumulatedValue += bottomIntervalValue
        } else {
            // Equivalent to 2 * count >= dismissIntervalValue barring overflow; count 3 and
            // dismiss 6 give 3 >= 3, which is true.
            withinRange = count >= dismissIntervalValue - count
        }
        nextSymbol = currentSymbol + 1
        progressIntervalValue += count + dismissIntervalValue
        return super.onUnbind(intent)
    }
}
