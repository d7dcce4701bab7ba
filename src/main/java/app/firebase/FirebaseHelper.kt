/*
 * Holds several unrelated helpers selected by an integer kind, plus static helpers. The static
 * helpers build a language fragment with its learning_lang argument and store the push token in
 * preferences. Instance methods use kind to create crypto engines or empty collections.
 * getCourseProgressStore lazily creates the shared course-progress store.
 */
package app.firebase

import android.os.Bundle
import android.util.Log
import app.lesson.MainCategoryFragment as LanguageFragment
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyAgreement
import app.database.LessonProgress as CourseProgressStore
import app.prefs.PreferenceStore
import com.fendavo.HHApplication

// The kind selects which of the combined behaviours an instance provides.
class FirebaseHelper(@JvmField var kind: Int) {

    /**
     * The no-argument form always uses kind 25.
     */
    constructor() : this(25)

    /**
     * flags is ignored; kinds 15 to 19 and 26 to 29 are kept and every other kind becomes 14, so
     * kind 20 gives 14.
     */
    constructor(kind: Int, flags: Int) : this(
        when (kind) {
            15, 16, 17, 18, 19, 26, 27, 28, 29 -> kind
            else -> 14
        }
    )

    /**
     * source is ignored; this form always uses kind 3.
     */
    constructor(source: Any?) : this(3)

    companion object {
        @JvmField
        var sFallbackInstance: FirebaseHelper? = null

        @JvmField
        var sInstance: FirebaseHelper? = null

        @JvmStatic
        fun newLanguageFragment(learningLang: String): LanguageFragment {
            val fragment = LanguageFragment()
            val bundle = Bundle()
            bundle.putString("learning_lang", learningLang)
            fragment.arguments = bundle
            return fragment
        }

        // Keeps the push token in the app preferences, replacing any earlier one.
        @JvmStatic
        fun saveToken(token: String?) {
            // apply updates the preferences in memory at once and writes them to disk in the
            // background.
            PreferenceStore.getPreferences().edit().putString("fcm_token", token).apply()
        }
    }

    fun a() {
    }

    /**
     * Kind 6 gives a KeyAgreement, kind 7 a KeyPairGenerator and any other kind a MessageDigest; a
     * null provider uses the platform's default lookup, and an unknown algorithm throws
     * NoSuchAlgorithmException.
     */
    fun b(algorithm: String, provider: Provider?): Any {
        return when (kind) {
            6 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            7 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
            else -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
        }
    }

    fun e(): String? {
        return null
    }

    fun f(key: String, value: Long) {
    }

    /**
     * Each call returns a new empty collection: kind 21 a LinkedHashSet, 22 an ArrayList, 23 a
     * ConcurrentHashMap, others a LinkedHashMap.
     */
    fun h(): Any {
        return when (kind) {
            21 -> LinkedHashSet<Any?>()
            22 -> ArrayList<Any?>()
            23 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * The bundle is never read; the call only writes a debug message when that tag is loggable.
     */
    fun j(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    fun getCourseProgressStore(): CourseProgressStore {
        // Once the store exists it is returned without locking; on the locked path the preferences
        // are set again before the second null check, so only the first caller creates the store.
        return CourseProgressStore.instance ?: synchronized(this) {
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPreferences = HHApplication.instance.getSharedPreferences("course_progress", 0)
            CourseProgressStore.sharedPref = sharedPreferences
            CourseProgressStore.instance ?: CourseProgressStore().also { CourseProgressStore.instance = it }
        }
    }
}
