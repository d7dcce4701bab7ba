/*
 * Handles a click on a lesson drawer item for one learning language, with mode choosing the
 * action. Mode 0 adds a LessonFragment, mode 1 shows a NotesFragment dialog, and any other mode
 * adds an EntryFragment. Each target receives the language under the "learning_lang" argument key,
 * and the drawers close on every path. Modes 0 and 2 cast host.activity to MainActivity, which
 * throws if the host sits in any other activity.
 */
package app.lesson

import android.os.Bundle
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.fendavo.activity.MainActivity
import app.lesson.NotesFragment as LearningLangDialog
import app.lesson.EntryFragment as LearningLangOptionsDialog

class DrawerLessonListener(
    val drawerLayout: DrawerLayout,
    val learningLang: String,
    val host: BillingFragment,
    val mode: Int
) : View.OnClickListener {

    /**
     * Uses mode 0, so listeners built this way open the lesson screen.
     */
    constructor(host: BillingFragment, learningLang: String, drawerLayout: DrawerLayout) :
        this(drawerLayout, learningLang, host, 0)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // When the host is already a LessonFragment, no fragment is added and only the
                // drawers close.
                if (host !is LessonFragment) {
                    val activity = host.activity as MainActivity
                    val fragment = LessonFragment()
                    fragment.arguments = Bundle().apply { putString("learning_lang", learningLang) }
                    activity.addFragmentIfAbsent(fragment)
                }
                drawerLayout.closeDrawers()
            }
            1 -> {
                drawerLayout.closeDrawers()
                val dialog = LearningLangDialog()
                dialog.arguments = Bundle().apply { putString("learning_lang", learningLang) }
                // The dialog is owned by the host's child fragment manager and is tagged with the
                // NotesFragment class name.
                dialog.show(host.childFragmentManager, LearningLangDialog::class.java.name)
            }
            else -> {
                drawerLayout.closeDrawers()
                val dialog = LearningLangOptionsDialog()
                dialog.arguments = Bundle().apply { putString("learning_lang", learningLang) }
                (host.activity as MainActivity).addFragmentIfAbsent(dialog)
            }
        }
    }
}
