/*
 * Looks up the header's three views inside an already inflated include and keeps them as fields.
 * bind is the only way to get an instance, since the constructor is private.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.fendavo.R;

/**
 * Views of the lesson header include (layout layout_lesson_detail_header, included with id
 * layout_lesson_detail_header 0x7f0a014a): the page title between the previous and next page
 * buttons.
 */
public final class LessonDetailHeader {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView previousButton;

    @NonNull
    public final TextView title;

    private LessonDetailHeader(@NonNull LinearLayout rootView, @NonNull ImageView nextButton,
            @NonNull ImageView previousButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.title = title;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Finds the header's views under the included root; a missing one throws, naming its id.
     */
    @NonNull
    public static LessonDetailHeader bind(@NonNull View rootView) {
        // id always holds the id of the view being looked up, so when a lookup fails the message
        // below names that view and not an earlier one.
        int id = R.id.nextButton;
        ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
        if (nextButton != null) {
            id = R.id.previousButton;
            ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
            if (previousButton != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // Reached only when all three views were found; the cast throws a
                    // ClassCastException if the included root is not a LinearLayout.
                    return new LessonDetailHeader((LinearLayout) rootView, nextButton, previousButton, title);
                }
            }
        }
        // Example: with both buttons found and no title, id is R.id.title here, and the message
        // ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
