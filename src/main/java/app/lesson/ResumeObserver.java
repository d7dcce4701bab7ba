package app.lesson;

/**
 * Of the six lifecycle callbacks, only c() does anything; the rest are empty.
 */
public final class ResumeObserver implements androidx.lifecycle.DefaultLifecycleObserver {
    public final Runnable callback;

    public ResumeObserver(Runnable a_2) {
        this.callback = a_2;
    }

    @Override // androidx.lifecycle.g_2
    public final void onCreate(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.g_2
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.g_2
    public final void onResume(androidx.lifecycle.LifecycleOwner owner) {
        // Runs the callback once, then stops observing
        owner.getLifecycle().removeObserver(this);
        this.callback.run();
    }

    @Override // androidx.lifecycle.g_2
    public final void onPause(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.g_2
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.g_2
    public final void onDestroy(androidx.lifecycle.LifecycleOwner owner) {
    }
}
