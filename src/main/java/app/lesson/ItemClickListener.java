/*
 * Dispatches clicks from the word-list controls according to an integer mode. Every mode works on
 * one index into owner.wordList, held in an IntRef that is passed in, so any listener given the
 * same IntRef sees the moves made by the others. Modes 0, 9 and every unlisted value play the
 * current word's audio from the learning language's folder under the app files path. Modes 1 to 4
 * open the word menu, 5 and 6 step through questions, 7 and 8 step through items, and 10 grades a
 * typed answer.
 */
package app.lesson;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.view.View;
import android.widget.ImageView;

import com.fendavo.data.WLData;

import java.util.Locale;

import app.audio.AudioPlayer;
import app.databinding.MainBindingBase;
import intrinsics.KotlinUtils;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.text.StringsKt;
import app.util.StringUtils;

// This class handles clicks on the controls of the word list, it changes behavior based on the mode provided.
public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final WordListFragment owner;
    /**
     * Boxed index into owner.wordList. Writes here are seen by every holder of the same IntRef.
     */
    public final IntRef position;

    // Constructor that initializes the owner, position and mode fields.
    public ItemClickListener(WordListFragment owner,
                             IntRef position,
                             int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    /**
     * Same three fields as the other constructor, with the first two parameters swapped, so either
     * argument order builds the same listener.
     */
    public ItemClickListener(IntRef position,
                             WordListFragment owner,
                             int mode) {
        this.mode = mode;
        this.position = position;
        this.owner = owner;
    }

    // This method is invoked when one of the controls is clicked on.
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Play the audio of the current word.
                WLData data = owner.wordList.get(position.element);
                Context context = owner.requireContext();
                String learningLang = owner.learningLang;
                // learningLang must be set before the click, otherwise the branch throws. throw
                // null only ends the branch.
                if (learningLang == null) {
                    KotlinUtils.throwUninitializedPropertyAccessException("learningLang");
                    throw null;
                }
                // The audio directory is the learning language's name under the app files path.
                String dir = StringUtils.join(context.getFilesDir().getPath(), "/", learningLang);
                // With no player on the owner, nothing plays. The wordList.get above still runs,
                // though, and throws if the index is out of range.
                if (owner.player != null) {
                    AudioPlayer.play(dir, data.getWlSeqNo());
                }
                break;
            }
            case 1: {
                WLData data = owner.wordList.get(position.element);
                // Modes 1 to 4 behave alike: each passes the clicked view and the word's sequence
                // number to showWordMenu.
                owner.showWordMenu(v, data.getWlSeqNo());
                break;
            }
            case 2: {
                WLData data = owner.wordList.get(position.element);
                owner.showWordMenu(v, data.getWlSeqNo());
                break;
            }
            case 3: {
                WLData data = owner.wordList.get(position.element);
                owner.showWordMenu(v, data.getWlSeqNo());
                break;
            }
            case 4: {
                WLData data = owner.wordList.get(position.element);
                owner.showWordMenu(v, data.getWlSeqNo());
                break;
            }
            case 5: {
                // Previous question.
                int current = position.element;
                // At index 0 the click is ignored, so the index never goes below zero.
                if (current > 0) {
                    current--;
                    position.element = current;
                    owner.loadQuestion(current);
                }
                break;
            }
            case 6:
                // Next question.
                if (position.element < owner.wordList.size() - 1) {
                    // The pre-increment stores the new index before loadQuestion receives it.
                    owner.loadQuestion(++position.element);
                }
                break;
            case 7: {
                // Previous item.
                int current = position.element;
                if (current > 0) {
                    current--;
                    position.element = current;
                    // Same stepping as modes 5 and 6, but the result goes to showItem instead of
                    // loadQuestion.
                    owner.showItem(current);
                }
                break;
            }
            case 8:
                // Next item.
                if (position.element < owner.wordList.size() - 1) {
                    owner.showItem(++position.element);
                }
                break;
            case 9: {
                WLData data = owner.wordList.get(position.element);
                Context context = owner.requireContext();
                String learningLang = owner.learningLang;
                if (learningLang == null) {
                    KotlinUtils.throwUninitializedPropertyAccessException("learningLang");
                    throw null;
                }
                String dir = StringUtils.join(context.getFilesDir().getPath(), "/", learningLang);
                if (owner.player != null) {
                    AudioPlayer.play(dir, data.getWlSeqNo());
                }
                break;
            }
            case 10: {
                // Check the typed answer and show the matching result icon.
                WLData data = owner.wordList.get(position.element);
                MainBindingBase binding = owner.getBinding();
                ((InputMethodManager) owner.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.answerText.getWindowToken(), 0);
                String answer = binding.answerText.getText().toString();
                // Both sides are trimmed and lowercased with Locale.ROOT, so case and outer spaces
                // are ignored but inner spaces still count. For example, " Hola " matches "hola",
                // while "hola amigo" does not match "holaamigo".
                String expected = StringsKt.trim((CharSequence) data.getLearningLangWl()).toString();
                Locale locale = Locale.ROOT;
                String expectedLower = expected.toLowerCase(locale);
                String answerLower = StringsKt.trim((CharSequence) answer).toString().toLowerCase(locale);
                ImageView resultIcon;
                int icon;
                // Either outcome picks one of two fixed drawables for the same icon view, and the
                // icon is made visible in both cases.
                if (KotlinUtils.areEqual(expectedLower, answerLower)) {
                    resultIcon = binding.resultIcon;
                    icon = 2131232267;
                } else {
                    resultIcon = binding.resultIcon;
                    icon = 2131232268;
                }
                resultIcon.setImageResource(icon);
                binding.resultIcon.setVisibility(0);
                break;
            }
            default: {
                // Unlisted modes repeat the audio playback of modes 0 and 9.
                WLData data = owner.wordList.get(position.element);
                Context context = owner.requireContext();
                String learningLang = owner.learningLang;
                if (learningLang == null) {
                    KotlinUtils.throwUninitializedPropertyAccessException("learningLang");
                    throw null;
                }
                String dir = StringUtils.join(context.getFilesDir().getPath(), "/", learningLang);
                if (owner.player != null) {
                    AudioPlayer.play(dir, data.getWlSeqNo());
                }
            }
        }
    }

}
