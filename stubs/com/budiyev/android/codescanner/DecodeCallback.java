// Stand-in for com.budiyev.android.codescanner.DecodeCallback of code-scanner (not served here).
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(Result result);
}
