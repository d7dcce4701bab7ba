package app.firebase

import M.s_2
import Q2.Q_2
import android.os.Bundle
import android.util.Log
import com.google.firebase.components.ComponentRegistrar
import com.fendavo.fragment.LanguageFragment
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyAgreement
import k1.p_2
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import store.CourseProgressStore

// The kind selects which of the combined behaviours an instance provides.
class FirebaseHelper(@JvmField var kind: Int) :
    a2.k_2, k1.a_2, l2.a_2, o2.c_2, t2.d_2, h2.f_2, V2.n_2 {

    constructor() : this(25)

    constructor(kind: Int, flags: Int) : this(
        when (kind) {
            15, 16, 17, 18, 19, 26, 27, 28, 29 -> kind
            else -> 14
        }
    )

    constructor(source: D0.a_2) : this(11)

    constructor(source: Any?) : this(3)

    companion object {
        @JvmField
        var sFallbackInstance: FirebaseHelper? = null

        @JvmField
        var sInstance: FirebaseHelper? = null

        // Settings used until real ones are fetched; they expire after one hour.
        @JvmStatic
        fun k(provider: SystemProvider): t2.b_2 {
            val sessionData = s_2(8)
            val featureFlags = t2.a_2(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000
            return t2.b_2(expiresAt, sessionData, featureFlags, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun l(): Q_2 {
            return c2.g_2.c().b(Q_2::class.java) as Q_2
        }

        @JvmStatic
        fun newLanguageFragment(learningLang: String): LanguageFragment {
            val fragment = LanguageFragment()
            val bundle = Bundle()
            bundle.putString("learning_lang", learningLang)
            fragment.Q(bundle)
            return fragment
        }
    }

    override fun a() {
    }

    override fun b(algorithm: String, provider: Provider?): Any {
        return when (kind) {
            6 -> if (provider == null) KeyAgreement.getInstance(algorithm) else KeyAgreement.getInstance(algorithm, provider)
            7 -> if (provider == null) KeyPairGenerator.getInstance(algorithm) else KeyPairGenerator.getInstance(algorithm, provider)
            else -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
        }
    }

    override fun c(registrar: ComponentRegistrar): List<Any?> {
        val list = ArrayList<Any?>()
        for (component in registrar.components) {
            var item = component
            val name = component.a
            if (name != null) {
                // Wrap the factory of every named component.
                val factory = O2.d_2(1, component, name)
                item = h2.b_2(name, component.b, component.c, component.d, component.e, factory, component.g)
            }
            list.add(item)
        }
        return list
    }

    override fun d(provider: SystemProvider, json: JSONObject): t2.b_2 {
        return k(provider)
    }

    override fun e(): String? {
        return null
    }

    override fun f(key: String, value: Long) {
    }

    override fun g(task: k1.i_2): Any? {
        if (!task.g()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.d())
        }
        return null
    }

    override fun h(): Any {
        return when (kind) {
            21 -> LinkedHashSet<Any?>()
            22 -> ArrayList<Any?>()
            23 -> ConcurrentHashMap<Any, Any>()
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    suspend fun i(installations: G2.d_2): Q2.s_2 {
        var fid = ""
        val authToken = try {
            val tokenTask: p_2 = (installations as G2.c_2).e()
            (tokenTask.await() as G2.a_2).a
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", e)
            ""
        }
        try {
            val idTask: p_2 = (installations as G2.c_2).d()
            fid = idTask.await() as String
        } catch (e: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", e)
        }
        return Q2.s_2(fid, authToken)
    }

    override fun j(bundle: Bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    fun getCourseProgressStore(): CourseProgressStore {
        return CourseProgressStore.instance ?: synchronized(this) {
            val sharedPreferences = SystemProvider.getContext().getSharedPreferences("course_progress", 0)
            CourseProgressStore.sharedPreferences = sharedPreferences
            CourseProgressStore.instance ?: CourseProgressStore().also { CourseProgressStore.instance = it }
        }
    }
}
