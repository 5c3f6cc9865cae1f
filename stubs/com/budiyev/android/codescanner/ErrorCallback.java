// Stand-in for com.budiyev.android.codescanner.ErrorCallback of code-scanner (not served here).
package com.budiyev.android.codescanner;

public interface ErrorCallback {
    void onError(Throwable error);
}
