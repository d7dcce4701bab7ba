/*
 * Holds a single LessonDetailFragment reference and has no behaviour of its own.
 */
package app.lesson;

public final class LessonFragmentHolder {
    public final LessonDetailFragment fragment;

    public LessonFragmentHolder(LessonDetailFragment fragment) {
        this.fragment = fragment;
    }
}
