/*
 * Keeps the learning-language list as Gson JSON under one preferences key and mirrors it in a list
 * that lives as long as the view model. reload, findLanguageIndex and updateDownload all first
 * replace the list contents from storage. Changes stored by other code therefore win over unsaved
 * edits in memory, and save writes the current list back. loadAvailableLanguages builds the
 * add-language grid by marking each offered language that is already in the list.
 */
package account

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import app.audio.AppStrings
import app.prefs.PreferenceStore
import com.fendavo.data.AvailableLangData
import com.fendavo.data.LearningLangData
import com.fendavo.viewmodel.`DashboardViewModel$fetchLearningLanguage$listType$1`
import com.google.gson.Gson

/**
 * The languages the user is learning ("I am learning"), each with its media download state, kept
 * as JSON in the default preferences, and the grid of languages that can be added.
 */
class LearnViewModel : ViewModel() {
    /** The learning languages. The same list object is kept, so adapters built on it stay valid. */
    @JvmField
    val languages = ArrayList<LearningLangData>()

    /** Every learnable language; isSelected marks those already in [languages]. */
    @JvmField
    val availableLanguages = ArrayList<AvailableLangData>()

    /** True while no language is being learned. */
    @JvmField
    val emptyState = ObservableBoolean(true)

    /**
     * The list is filled at construction, so emptyState is correct before any view binds to it.
     */
    init {
        reload()
    }

    /** Replaces the contents of [languages] with the stored list. */
    fun reload() {
        // The stored list is loaded first, then the list is cleared and refilled in place. The
        // languages object keeps its identity, so adapters holding it show the new rows after a
        // notify.
        val stored = loadStored()
        languages.clear()
        languages.addAll(stored)
        refreshEmptyState()
    }

    /** Stores [languages]. */
    fun save() {
        store(languages)
    }

    /**
     * Rebuilds the grid from AppStrings.availableLanguages, copying each entry with isSelected set
     * by a lang match against languages. For example, learning only A while A and B are offered
     * gives A selected and B not. Duplicates in the source stay duplicated.
     */
    fun loadAvailableLanguages() {
        availableLanguages.clear()
        for (item in AppStrings.availableLanguages) {
            // An entry that is not AvailableLangData makes this cast throw ClassCastException.
            val lang = item as AvailableLangData
            val learning = languages.any { it.lang == lang.lang }
            availableLanguages.add(AvailableLangData(lang.lang, lang.resId, lang.selectedResId, learning))
        }
    }

    fun refreshEmptyState() {
        emptyState.set(languages.isEmpty())
    }

    /**
     * Reads the stored state again (DownloadHelper writes it while a download runs) and returns the
     * row of lang with this download id, or -1.
     */
    fun findLanguageIndex(lang: String, downloadId: Long): Int {
        // Reloading drops any unsaved edits made to languages.
        reload()
        // Both lang and downloadId must match, so a stale id for the same language gives -1.
        return languages.indexOfFirst { it.lang == lang && it.downloadId == downloadId }
    }

    /**
     * Takes the stored state of lang, sets its download id and stores it. An id below 0 means there
     * is no download: the language goes back to "not downloaded" (status 2, progress 0).
     */
    fun updateDownload(lang: String, downloadId: Long) {
        reload()
        // A language that is not in the stored list is left alone, and nothing is written.
        val item = languages.firstOrNull { it.lang == lang } ?: return
        item.downloadId = downloadId
        // Status and progress are reset only for a negative id; a new valid id keeps them as they
        // were.
        if (downloadId < 0) {
            item.status = 2
            item.progress = 0
        }
        // Writes the whole list back, with the other rows as they were just read.
        save()
    }

    companion object {
        const val PREF_KEY = "learning_languages"

        /** The stored learning languages (empty when none are stored). */
        @JvmStatic
        fun loadStored(): ArrayList<LearningLangData> {
            // When no value is stored, an empty list is returned without calling Gson.
            val json = PreferenceStore.getPreferences().getString(PREF_KEY, null) ?: return ArrayList()
            // The type token gives Gson the element type, so it builds LearningLangData rows. A
            // null result becomes an empty list.
            val list: ArrayList<LearningLangData>? =
                Gson().fromJson(json, `DashboardViewModel$fetchLearningLanguage$listType$1`().type)
            return list ?: ArrayList()
        }

        @JvmStatic
        fun store(list: List<LearningLangData>) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            PreferenceStore.getPreferences().edit().putString(PREF_KEY, Gson().toJson(list)).apply()
        }
    }
}
