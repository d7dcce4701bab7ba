package app.lesson;

/**
 * Of the six lifecycle callbacks, only c() does anything; the rest are empty.
 */
public final class ResumeObserver implements androidx.lifecycle.g_2 {
    public final x3.a_2 callback;

    public ResumeObserver(W.A_2 a_2) {
        this.callback = a_2;
    }

    @Override // androidx.lifecycle.g_2
    public final void a(androidx.lifecycle.v_2 owner) {
    }

    @Override // androidx.lifecycle.g_2
    public final void b(androidx.lifecycle.v_2 owner) {
    }

    @Override // androidx.lifecycle.g_2
    public final void c(androidx.lifecycle.v_2 owner) {
        // Runs the callback once, then stops observing
        owner.e().d(this);
        this.callback.b();
    }

    @Override // androidx.lifecycle.g_2
    public final void e(androidx.lifecycle.v_2 owner) {
    }

    @Override // androidx.lifecycle.g_2
    public final void f(androidx.lifecycle.v_2 owner) {
    }

    @Override // androidx.lifecycle.g_2
    public final void g(androidx.lifecycle.v_2 owner) {
    }
}
