/*
 * Two observable flags that the lesson page layout binds to. Both start false, so the page opens
 * without highlighting and with the video not collapsed.
 */
package account

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

/**
 * State of the video + text lesson page: highlight mode (the sentence list follows the video) and
 * whether the video is collapsed to its controls so the sentence list is shown.
 */
class LessonViewModel : ViewModel() {
    @JvmField
    val highlightSentence = ObservableBoolean(false)

    @JvmField
    val controlsVisible = ObservableBoolean(false)
}
