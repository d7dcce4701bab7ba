/*
 * Builds a Bundle with learning_lang, lesson_order and lesson_id from the fragment's fields as
 * they are at click time. It sets the Bundle on a new LessonMapFragment and hands that to
 * MainActivity.addFragmentIfAbsent. The fragment must be attached, because requireActivity throws
 * otherwise.
 */
package app.lesson;

import android.os.Bundle;
import android.view.View;

import com.fendavo.activity.MainActivity;
import com.fendavo.data.LessonData;

/**
 * Play control of the lesson intro: opens the lesson pager (LessonMapFragment) for the intro's
 * lesson, with the same arguments the lesson list passes once the intro has been seen.
 */
public final class SharedClickListener implements View.OnClickListener {
    public final int kind;
    public final LessonTextFragment fragment;

    public SharedClickListener(int kind, LessonTextFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LessonData lessonData = this.fragment.lessonData;
        Bundle args = new Bundle();
        args.putString("learning_lang", this.fragment.learningLang);
        // Without lessonData the pager opens on the first lesson, with order "1" and id 1.
        args.putString("lesson_order", lessonData != null ? lessonData.getLessonOrder() : "1");
        args.putInt("lesson_id", lessonData != null ? lessonData.getLessonId() : 1);
        LessonMapFragment pager = new LessonMapFragment();
        pager.setArguments(args);
        ((MainActivity) this.fragment.requireActivity()).addFragmentIfAbsent(pager);
    }
}
