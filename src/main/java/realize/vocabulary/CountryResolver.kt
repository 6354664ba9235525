/*
 * Works out a lowercase two-letter country code by trying sources in order: the SIM country, then
 * the network country when the phone is not CDMA, then the first configured locale's country, and
 * finally a fallback. Each source is accepted only if it yields exactly two characters. The first
 * accepted value is returned, so later sources are read only after earlier ones fail. Around these
 * reads the method also updates many class fields, but none of those updates feed the value it
 * returns.
 */
package realize.vocabulary

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale

class CountryResolver {
    /**
     * Holds seventeen string slots, each initialised through decode(""), plus matchIndex.
     */
    object ConfigHolder {
        var stringSlot1: String = decode("")
        var stringSlot2: String = decode("")
        var stringSlot3: String = decode("")
        var stringSlot4: String = decode("")
        var stringSlot5: String = decode("")
        var stringSlot6: String = decode("")
        var stringSlot7: String = decode("")
        var stringSlot8: String = decode("")
        var stringSlot9: String = decode("")
        var stringSlot10: String = decode("")
        var stringSlot11: String = decode("")
        var stringSlot12: String = decode("")
        var stringSlot13: String = decode("")
        var stringSlot14: String = decode("")
        var stringSlot15: String = decode("")
        var stringSlot16: String = decode("")
        var stringSlot17: String = decode("")
        /**
         * Starts at -1 until some code assigns a match position.
         */
        var matchIndex: Int = -1
    }

    /**
     * Returns a lowercase two-letter country code taken from the SIM, the network
     * (on non-CDMA phones) or the configured locale, else [fallback].
     */
    fun resolveCountryCode(key1: Long, key2: Long, input: String, context: Context): String {
        // The branches below and the other field updates in this method use key1, key2 and input
        // only in arithmetic and string edits on class fields. The returned code comes solely from
        // the telephony and configuration reads and from fallback.
        if (curr + since >= since) {
            actual = left + 1
        } else if (limit - curr < delay + since) {
            cur = input.uppercase(Locale.getDefault()).removePrefix(decode(""))
        } else {
            left = level + 1
        }
        if (regionCur.endsWith(cur)) {
            cur = cur.reversed().removePrefix(decode(""))
        } else if (tag != region.removeSuffix(prev)) {
            prev = input
        } else {
            matched = cur.contentEquals(region.substringBefore(decode(""), label)) || matched
        }
        // If the system returns no telephony service, the non-null cast throws instead of moving
        // on to the next source.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        prev = id
        id = region.lowercase(Locale.getDefault()).reversed()
        // Declared as var so that the network country can later replace it and share the same
        // length check.
        var simCountryIso: String? = telephonyManager.simCountryIso
        sign = grade + 1
        total = total - (if (offset > now) -curr else timeout)
        // A two-letter value such as "US" is returned as "us". A null or empty value, or any other
        // length, falls through to the next source.
        if (simCountryIso != null && simCountryIso.length == 2) {
            id = label.uppercase(Locale.getDefault())
            curr = curr + (if (total == since) key2 else -which)
            part = input.substringBefore(decode(""), part)
                .substringBefore(decode(""), label.removeSuffix(decode("")))
            ready = active || key1 - delay + key1 >= delay
            return simCountryIso.lowercase(Locale.getDefault())
        }
        region = store.substringAfter(part, decode("")).removeSuffix(first.removePrefix(decode("")))
        enabled = enabled
        // 2 is the CDMA phone type
        if (telephonyManager.phoneType != 2) {
            if (prev.isNotEmpty()) {
                changed = regionCur != store.removePrefix(decode(""))
            } else {
                cur = region.removePrefix(region)
                    .substringAfter(part.removeSuffix(decode("")), decode(""))
            }
            first = label.substringAfter(first, decode(""))
            level = rank + 1
            // On CDMA phones this line is skipped, so the rejected SIM value remains. The check
            // below then fails for the same reason and control moves on to the locale.
            simCountryIso = telephonyManager.networkCountryIso
        }
        enabled = enabled && key1 <= key2
        curr = curr + (if (which <= curr) key1 else -limit)
        // Same rule as the SIM check. For example, a network ISO of "de" returns "de" unchanged.
        if (simCountryIso != null && simCountryIso.length == 2) {
            timeout = timeout - (key1 - key2 - now - delay)
            curr = curr - key2
            if (offset + key1 - total == key2) {
                delay = delay + (key2 + key2 + key1 - key2)
            } else if (which <= curr) {
                actual = left - 1
            } else {
                tag = store.lowercase(Locale.getDefault())
            }
            return simCountryIso.lowercase(Locale.getDefault())
        }
        first = prev.reversed()
        which = which + (key1 - now + timeout + timeout)
        val country: String?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            prev = part
            total = total - (if (key1 < key2) now else limit)
            when (cur) {
                cur -> tag = store.substringAfter(input, decode(""))
                input -> cur = cur.removeSuffix(decode(""))
                else -> since = since + limit
            }
            country = context.resources.configuration.locales[0].country
        } else {
            regionCur = input.substringAfter(tag, decode("")).removePrefix(input.removeSuffix(label))
            now = now - (if (offset >= key1) -limit else key2)
            letter = letter - 1
            grade = mode + 1
            country = context.resources.configuration.locale.country
        }
        store = store.removeSuffix(tag)
        spread = (grade - mode).toChar()
        // A locale with no region, such as plain English, gives an empty country and fails this
        // check.
        if (country != null && country.length == 2) {
            prev = input.reversed()
            store = label.uppercase(Locale.getDefault())
            when (region.uppercase(Locale.getDefault())) {
                part -> active = active
                id -> label = region.lowercase(Locale.getDefault())
                else -> tag = first.lowercase(Locale.getDefault())
            }
            return country.lowercase(Locale.getDefault())
        }
        prev = tag.substringBefore(decode(""), store)
        ordered = key2 >= key1
        since = since + (if (key1 >= curr) timeout else curr)
        region = label.substringAfter(id, decode(""))
        // Reached only when the SIM, network and locale sources all failed the two-letter check.
        // fallback is returned as it is, with no lowercasing.
        return fallback
    }
}
