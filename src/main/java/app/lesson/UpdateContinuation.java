package app.lesson;

import continuation.Resumable;
import coroutine.BaseContinuation;

public final class UpdateContinuation extends BaseContinuation {
    public final BaseFragment owner;
    public Object result;
    public int suspendState;

    public UpdateContinuation(BaseFragment baseFragment, Resumable continuation) {
        super(continuation);
        this.owner = baseFragment;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume. result is stored first so update can
        // read it.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.update(this);
    }
}
