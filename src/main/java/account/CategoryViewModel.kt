/*
 * Holds the category screen state in plain public fields that Java code reads and writes directly.
 * Only expanded is observable, so only it updates bound views by itself.
 */
package account

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.fendavo.data.CategoryData

/**
 * State of the category screen: the categories shown, the selected main category (null when none
 * is selected) and whether the category panel is expanded (the binding shows the list then).
 */
class CategoryViewModel : ViewModel() {
    @JvmField
    var categories: ArrayList<CategoryData> = ArrayList()

    /**
     * A plain field rather than an observable, so bound views see a new value only when they are
     * rebound.
     */
    @JvmField
    var selectedIndex: Int? = null

    @JvmField
    val expanded = ObservableBoolean(true)
}
