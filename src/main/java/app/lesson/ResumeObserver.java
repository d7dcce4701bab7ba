package app.lesson;

/**
 * Of the six lifecycle callbacks, only c() does anything; the rest are empty.
 */
public final class ResumeObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final Runnable callback;

    public ResumeObserver(Runnable a_2) {
        this.callback = a_2;
    }

    // Lifecycle.Event.ON_CREATE
    public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
    }

    // Lifecycle.Event.ON_START
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
    }

    // Lifecycle.Event.ON_RESUME
    public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
        // Runs the callback once, then stops observing
        owner.getLifecycle().removeObserver(this);
        this.callback.run();
    }

    // Lifecycle.Event.ON_PAUSE
    public final void onPause(androidx.lifecycle.LifecycleOwner owner) {
    }

    // Lifecycle.Event.ON_STOP
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
    }

    // Lifecycle.Event.ON_DESTROY
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE: onCreate(owner); break;
            case ON_START: onStart(owner); break;
            case ON_RESUME: onResume(owner); break;
            case ON_PAUSE: onPause(owner); break;
            case ON_STOP: onStop(owner); break;
            case ON_DESTROY: onDestroy(owner); break;
            default: break;
        }
    }
}
