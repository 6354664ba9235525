/*
 * Each lifecycle callback of this activity reshuffles shared fields (numbers, characters, strings
 * and flags) and then calls the superclass method. Strings are trimmed or cut with decodeString
 * results, and numbers are raised or lowered depending on comparisons between other fields. State
 * moves between callbacks only through these fields, so the results depend on the order in which
 * the system calls them.
 */
package realize.vocabulary

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

class VocabularyActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // The character codes are added, so a base 'A' (65) plus separator code 1 gives 'B'; a sum
    // past 0xFFFF keeps only its low 16 bits.
    labelChar = (baseChar.code + separator.code).toChar()
    prefixLabel = text.removePrefix(decodeString("\u008f\u0091uH\u2626E0gDSuwCEr7b3bP2UpjIn"))
    // When intervalValue exceeds accumulator, sizeLimit becomes zero (5 + -5); otherwise
    // durationMs is added to it.
    sizeLimit = sizeLimit + (if (intervalValue > accumulator) -sizeLimit else durationMs)
    matched = limitValue == limitValue || overflow
    super.onCreate(savedInstanceState)
  }

  override fun onResume() {
    // A code minus itself is 0, so separator becomes the NUL character.
    separator = (marker.code - marker.code).toChar()
    text = stateText.removeSuffix(decodeString("Vr{^w\\\\\u2626ujts0MolZlm"))
    stateText = prefixText.removePrefix(decodeString("ZsR\u2626XQkJ3ewb7e70Om5lHKABI"))
      .removeSuffix(fourthText.removePrefix(decodeString("b~vSy\u2626qTxtGeZzSym23u0mYJ")))
    // If sourceText lacks the delimiter, defaultValue is used.
    fourthText = sourceText.substringBefore(decodeString("j][wt\u0081_\u2626kJGyw8uvKdYxeNa"), defaultValue)
    super.onResume()
  }

  override fun onPause() {
    // When sourceText does not occur in text, the decoded fallback is compared with body instead.
    val areEqual = body == text.substringAfter(sourceText, decodeString("N\u0081sj\u26261Om0q5tKZln8"))
    if (areEqual) {
      labelChar = Character.toTitleCase(rawChar)
    } else if (!areEqual) {
      flag = storeFlag
    }
    // toBoolean is true only for "true", ignoring case.
    autoStart = autoStartFlag or prefixLabel.toBoolean()
    limitValue = limitValue + (if (accumulator == accumulator) intervalValue else step)
    super.onPause()
  }

  override fun onStart() {
    val contentEquals = prefixText.contentEquals(expectedText)
    if (contentEquals) {
      timeoutMillis = timeoutMillis - delayMillis
    } else if (!contentEquals) {
      timeoutSeconds = timeoutSeconds - (if (sizeLimit > durationMs) intervalValue else -accumulator)
    }
    baseChar = Character.toTitleCase(unitChar)
    durationMs = durationMs - sizeLimit
    super.onStart()
  }

  override fun onStop() {
    durationMs = durationMs + (if (accumulator == durationMs) -timeoutSeconds else timeoutSeconds)
    accumulator = accumulator - (if (timeoutSeconds <= delayMillis) timeoutMillis else intervalValue)
    // This compares the accumulator value that the previous line just lowered.
    if (accumulator == countLimit + timeoutMillis) {
      sessionEnabled = if (flag || sizeLimit >= sizeLimit + step) true else false
    } else if (expectedText == fourthText.lowercase(Locale.getDefault())) {
      sizeLimit = sizeLimit + (if (limitValue <= sizeLimit) -limitValue else countLimit)
    } else {
      overflow = if (ready && limitValue <= durationMs) true else false
    }
    super.onStop()
  }

  override fun onDestroy() {
    sizeLimit = sizeLimit + (durationMs + step + intervalValue - timeoutSeconds)
    delayMillis = delayMillis - (if (delayMillis == accumulator) -durationMs else timeoutMillis)
    // Lowercasing follows the device's default locale, and the trimmed prefixText is the result
    // when the delimiter is absent.
    fourthText = body.lowercase(Locale.getDefault())
      .substringBefore(decodeString("\\\\O6\u0080VQO\u2626DJeACDiCNjIl"), prefixText.removePrefix(decodeString("yJdCj\u2626gd3BkW5y28u5R")))
    accumulator = accumulator - intervalValue
    super.onDestroy()
  }
}
