// Stand-in for com.budiyev.android.codescanner.CodeScannerView of code-scanner (not served here): the
// area where the camera preview would show; the stand-in scanner reads frames from a file instead.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {
    public CodeScannerView(Context context) { this(context, null); }

    public CodeScannerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
