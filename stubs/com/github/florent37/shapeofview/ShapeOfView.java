// Stand-in for com.github.florent37.shapeofview.ShapeOfView (the JitPack build the bindings name,
// not served here): the served io.github.florent37 build of the same view under the old name.
package com.github.florent37.shapeofview;

import android.content.Context;
import android.util.AttributeSet;

public class ShapeOfView extends io.github.florent37.shapeofview.ShapeOfView {
    public ShapeOfView(Context context) { super(context); }

    public ShapeOfView(Context context, AttributeSet attrs) { super(context, attrs); }

    public ShapeOfView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
