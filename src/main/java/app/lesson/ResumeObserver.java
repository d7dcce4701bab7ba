/*
 * Defers a Runnable until a lifecycle owner next reaches the resumed state, then runs it a single
 * time; only onResume does anything. An owner that is already resumed when the observer is added
 * has onResume dispatched at once.
 */
package app.lesson;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResumeObserver implements DefaultLifecycleObserver {
    public final Runnable callback;

    public ResumeObserver(Runnable a_2) {
        this.callback = a_2;
    }

    @Override // androidx.lifecycle.g_2
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.g_2
    public final void onStart(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.g_2
    public final void onResume(LifecycleOwner owner) {
        // Runs the callback once, then stops observing
        owner.getLifecycle().removeObserver(this);
        // The observer is removed before run, so a callback that throws, or that registers further
        // observers, cannot make this one fire again.
        this.callback.run();
    }

    @Override // androidx.lifecycle.g_2
    public final void onPause(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.g_2
    public final void onStop(LifecycleOwner owner) {
    }

    @Override // androidx.lifecycle.g_2
    public final void onDestroy(LifecycleOwner owner) {
    }
}
