/*
 * When run, posts an AudioMuteEvent carrying lessonId to the default EventBus, where subscribers
 * to that event type receive it.
 */
package app.lesson;

import org.greenrobot.eventbus.EventBus;

import app.event.AudioMuteEvent;

public final class EventPostRunnable implements Runnable
{
   public final int lessonId;
   
   public EventPostRunnable(final int lessonId) {
      this.lessonId = lessonId;
   }
   
   @Override
   public final void run() {
      EventBus.getDefault().post(new AudioMuteEvent(this.lessonId));
   }
}
