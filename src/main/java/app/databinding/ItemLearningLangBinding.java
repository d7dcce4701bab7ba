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
 * name, the download state and the delete button.
 */
public final class ItemLearningLangBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final View enabledOverlay;

    @NonNull
    public final ImageView pendingIcon;

    @NonNull
    public final LinearProgressIndicatorWithText progress;

    @NonNull
    public final TextView tvConversation;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvVocabulary;

    public ItemLearningLangBinding(@NonNull LinearLayout root, @NonNull MaterialButton deleteButton,
            @NonNull View enabledOverlay, @NonNull ImageView pendingIcon,
            @NonNull LinearProgressIndicatorWithText progress, @NonNull TextView tvConversation,
            @NonNull TextView tvLanguage, @NonNull TextView tvVocabulary) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.enabledOverlay = enabledOverlay;
        this.pendingIcon = pendingIcon;
        this.progress = progress;
        this.tvConversation = tvConversation;
        this.tvLanguage = tvLanguage;
        this.tvVocabulary = tvVocabulary;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
