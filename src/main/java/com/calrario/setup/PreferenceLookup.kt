/*
 * Looks up a preference by key on each call; the cast throws when the key is absent instead of
 * returning null.
 */
package com.calrario.setup

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

class PreferenceLookup(private val fragment: PreferenceFragmentCompat, private val key: String) : () -> Preference {
    override fun invoke(): Preference = fragment.preferenceScreen.findPreference<Preference>(key) as Preference
}
