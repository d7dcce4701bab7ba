/*
 * Receives the granted flag of the permission request and, when it is true, replays a click on the
 * fragment's thirdImage view.
 */
package app.lesson;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of the microphone permission request made by the record button of the "Say it" page.
 * Once granted, the record button's click runs again, so recording starts (or the record-again
 * question shows) without a second tap.
 */
public final class RecordPermissionCallback implements ActivityResultCallback<Boolean> {
    public final LessonDetailFragment fragment;

    public RecordPermissionCallback(LessonDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        // Boolean.TRUE.equals treats a null result like a refusal. A null binding, when the view
        // is already gone, skips the click, so neither case throws.
        if (Boolean.TRUE.equals(granted) && this.fragment.binding != null) {
            this.fragment.binding.thirdImage.performClick();
        }
    }
}
