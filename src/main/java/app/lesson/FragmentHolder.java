/*
 * Holds one LessonFragment reference, fixed at construction and never reassigned.
 */
package app.lesson;

public final class FragmentHolder
{
   public final LessonFragment fragment;
   
   public FragmentHolder(final LessonFragment fragment) {
      this.fragment = fragment;
   }
}
