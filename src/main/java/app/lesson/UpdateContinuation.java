/*
 * Continuation for BaseFragment.queryProduct: invokeSuspend stores the incoming result, sets the
 * sign bit of suspendState and calls queryProduct again with this same object, which carries the
 * stored result and state back in.
 */
package app.lesson;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public final BaseFragment owner;
    public Object result;
    public int suspendState;

    public UpdateContinuation(BaseFragment baseFragment, Continuation<Object> continuation) {
        super(continuation);
        this.owner = baseFragment;
    }

    @Override // coroutine.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.queryProduct(this);
    }
}
