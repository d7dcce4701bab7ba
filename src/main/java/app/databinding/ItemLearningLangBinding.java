/*
 * A holder for one learning-language row, filled by its caller with views found by id. Each
 * constructor parameter, in id order, goes into the next one-letter field from c to i. Adding or
 * reordering a view therefore shifts every later letter and each place the adapter reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendavo.view.LinearProgressIndicatorWithText;
import com.google.android.material.button.MaterialButton;

/**
 * Views of one "I am learning" row (layout item_learning_lang): the course buttons, the language
 * name, the download state and the delete button. The view fields keep the one-letter names that
 * LearningLangAdapter binds them by, in the layout's id order; each one's id is noted on it.
 */
public final class ItemLearningLangBinding {

    @NonNull
    public final LinearLayout root;

    /** R.id.deleteButton: deletes the language (shown in edit mode). */
    @NonNull
    public final MaterialButton c;

    /** R.id.enabledOverlay: shown when the row is in edit mode or the language is downloaded. */
    @NonNull
    public final View d;

    /** R.id.pendingIcon: download / downloading state; a tap toggles the download. */
    @NonNull
    public final ImageView e;

    /** R.id.progress: download progress. */
    @NonNull
    public final LinearProgressIndicatorWithText f;

    /** R.id.tvConversation: opens the conversational course. */
    @NonNull
    public final TextView g;

    /** R.id.tvLanguage: the language picture and name. */
    @NonNull
    public final TextView h;

    /** R.id.tvVocabulary: opens the vocabulary course. */
    @NonNull
    public final TextView i;

    public ItemLearningLangBinding(@NonNull LinearLayout root, @NonNull MaterialButton deleteButton,
            @NonNull View enabledOverlay, @NonNull ImageView pendingIcon,
            @NonNull LinearProgressIndicatorWithText progress, @NonNull TextView tvConversation,
            @NonNull TextView tvLanguage, @NonNull TextView tvVocabulary) {
        this.root = root;
        // The fields follow the parameters one to one. Swapping two arguments of the same type,
        // such as the three TextViews, still compiles, so callers must keep the layout's order.
        this.c = deleteButton;
        this.d = enabledOverlay;
        this.e = pendingIcon;
        this.f = progress;
        this.g = tvConversation;
        this.h = tvLanguage;
        this.i = tvVocabulary;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
