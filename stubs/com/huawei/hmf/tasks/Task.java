// Stand-in for com.huawei.hmf.tasks.Task of Huawei HMS Core (not served here): a finished task whose
// listeners run on the main looper, as HMS runs them.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    /** A task finished with a result (exception null) or with a failure. */
    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isComplete() { return true; }

    public boolean isSuccessful() { return exception == null; }

    public boolean isCanceled() { return false; }

    public TResult getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public Exception getException() { return exception; }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) post(() -> listener.onFailure(exception));
        return this;
    }

    /** A finished task is never cancelled: the listener is not called. */
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) { return this; }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
