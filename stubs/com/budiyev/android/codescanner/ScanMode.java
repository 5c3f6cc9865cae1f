// Stand-in for com.budiyev.android.codescanner.ScanMode of code-scanner (not served here): SINGLE
// decodes once per startPreview().
package com.budiyev.android.codescanner;

public enum ScanMode { SINGLE }
