// Stand-in for com.budiyev.android.codescanner.AutoFocusMode of code-scanner (not served here).
package com.budiyev.android.codescanner;

public enum AutoFocusMode { SAFE }
