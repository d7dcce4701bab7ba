/*
 * Reads the typed answer and the sentence at the player's index, and compares the two after
 * normalize. It then updates the icon, the text colour and the answer line, asks the parent
 * LessonMapFragment for feedback, and schedules the fragment's resetTask. The binding, player,
 * resetTask and delay all belong to the fragment; this listener only reads them.
 */
package app.lesson

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.fendavo.R
import com.fendavo.data.ShortSentenceData
import java.util.Locale

/**
 * Check button of the "Write it" page. Compares what was typed with the current sentence, ignoring
 * case, punctuation and extra spaces; marks the answer right or wrong, shows the sentence under a
 * wrong answer and resets the page after [LessonAudioFragment.delayMillis].
 */
class WriteCheckListener(private val fragment: LessonAudioFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val binding = fragment.binding ?: return
        val player = fragment.audioPlayerController
        // Nothing happens when the player has no sentences, when the index is out of range, or
        // when the item is not ShortSentenceData.
        val sentence = player.sentences?.getOrNull(player.index) as? ShortSentenceData ?: return
        // A null sentence text compares as empty, so the answer is right only if it normalizes to
        // nothing.
        val expected = sentence.learningLangText ?: ""
        val correct = normalize(binding.searchInput.text.toString()) == normalize(expected)
        // Check stays disabled until resetAudioUi enables it again.
        binding.subtitleText.isEnabled = false
        binding.searchIcon.setImageResource(if (correct) R.drawable.word_correct else R.drawable.word_wrong)
        binding.searchIcon.visibility = View.VISIBLE
        binding.searchInput.setTextColor(
            if (correct) ContextCompat.getColor(fragment.requireContext(), R.color.mainGreenColor) else Color.RED
        )
        binding.titleText.text = if (correct) "" else expected
        (fragment.parentFragment as? LessonMapFragment)?.playAnswerFeedback(correct)
        // Removing any pending resetTask first leaves exactly one reset queued, timed from this
        // check.
        binding.root.removeCallbacks(fragment.resetTask)
        binding.root.postDelayed(fragment.resetTask, fragment.delayMillis)
    }

    /**
     * Example: "  Hello,  World! " is lowercased, its comma and exclamation mark become spaces,
     * and it is trimmed to "hello   world". The split on runs of whitespace then rejoins it as
     * "hello world".
     */
    private fun normalize(text: String): String =
        text.lowercase(Locale.ROOT)
            .replace(Regex("[\\p{P}\\p{S}]"), " ")
            .trim()
            .split(Regex("\\s+"))
            .joinToString(" ")
}
