package app.prefs

import android.content.SharedPreferences

// The app's preferences as Kotlin callers name them.
val mPrefs: SharedPreferences get() = PreferenceStore.getPreferences()
