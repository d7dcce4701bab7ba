// Stand-in for com.google.android.gms:play-services-tasks (com.google.android.gms.tasks.TaskCompletionSource), which
// no registry here serves. The other stand-ins complete their tasks through it.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception e) {
        task.complete(null, e);
    }
}
