/*
 * Each lifecycle callback recomputes shared top-level variables from their current values and then
 * calls the superclass, so what one callback leaves behind is the input for the next in the order
 * Android invokes them: onCreate, onResume, onPause, onDestroy.
 */
package realize.vocabulary

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SessionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // This reads sourceToIndex before the reassignment below, so swapping the two steps
        // changes both results.
        sentencesWith += sourceToIndex + targetFromIndex
        shouldSpeak =
            enabled && speakLimit >= interpretedEntries
        vocabLookupKey = lookupKey
        sourceToIndex = sourceToIndex + (vowelsField - wordIndicesCount + canConjugateStem)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        // When separator is absent from trimmed, substringBefore returns the upper-cased
        // settingsValue instead.
        val trimmed = matchExpectedTypeId.removePrefix(decodeString(""))
        val separator = decodeString("")
        val fallback = settingsValue.toUpperCase()
        matchExpectedTypeId =
            trimmed.substringBefore(separator, fallback)

        // The old value cancels out: with vowelsField 3, canConjugateStem 2 and interpretedEntries
        // 1, targetFromIndex becomes -4 whatever it was.
        targetFromIndex -= (vowelsField + canConjugateStem - interpretedEntries + targetFromIndex)
        if (determinedBackImage - canConjugateStem <= speakLimit - interpretedEntries) {
            passiveDerivationType = passiveDerivationType.toLowerCase()
        } else if (determinedBackImage > targetFromIndex) {
            compulsorySubtheme = sourceToRaw.substringAfter(matchExpectedTypeId, decodeString(""))
        } else {
            wordIndicesCount += sourceToIndex + sentencesWith - determinedBackImage + speakLimit
        }
        super.onResume()
    }

    override fun onPause() {
        // Algebraically this test reduces to speakLimit == canConjugateStem.
        if (determinedBackImage == speakLimit + determinedBackImage - canConjugateStem) {
            passiveRequirement = passiveDerivationFrequent || sentencesWith == canConjugateStem + vowelsField
        } else {
            determinedBackImage -= (targetFromIndex - interpretedEntries + targetFromIndex)
        }
        // This works as an exclusive-or, flipping vocabularyDefinition only when sourceToRaw ends
        // with suffixText.
        vocabularyDefinition = sourceToRaw.endsWith(suffixText) != vocabularyDefinition
        donorFontIndex += (determinedBackImage - vowelsField)
        super.onPause()
    }

    override fun onDestroy() {
        // With the initial marker '2', title case leaves the character unchanged.
        labelInitial = Character.toTitleCase(marker)

        passiveDerivationFrequent = speakLimit == sourceToIndex - interpretedEntries && compulsoryHistory

        if (targetFromIndex <= determinedBackImage + vowelsField + sentencesWith) {
            // This sets interpretedEntries to -canConjugateStem, for example -2 when
            // canConjugateStem is 2.
            interpretedEntries -= (canConjugateStem + interpretedEntries + sourceToIndex - sourceToIndex)
        } else {
            vowelsField += if (vowelsField == wordIndicesCount) -wordIndicesCount else canConjugateStem
        }
        super.onDestroy()
    }
}
