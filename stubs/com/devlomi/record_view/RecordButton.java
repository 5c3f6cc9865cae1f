// Stand-in for com.devlomi.record_view.RecordButton of record-view (not served here): pressing,
// holding, sliding and releasing it drive its RecordView. With listening for records off it is a
// plain button.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Unlike record-view's button, which grows while held, this one keeps its size, and touches only
 * drive the RecordView.
 */
public class RecordButton extends ImageView {
    private RecordView recordView;
    private boolean listenForRecord = true;
    private float downX;

    public RecordButton(Context context) { this(context, null); }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setRecordView(RecordView recordView) { this.recordView = recordView; }

    public void setListenForRecord(boolean listenForRecord) { this.listenForRecord = listenForRecord; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!listenForRecord || recordView == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                recordView.onActionDown();
                break;
            case MotionEvent.ACTION_MOVE:
                recordView.onActionMove(event.getRawX() - downX);
                break;
            case MotionEvent.ACTION_UP:
                recordView.onActionUp();
                break;
            case MotionEvent.ACTION_CANCEL:
                recordView.onCancel();
                break;
        }
        return true;
    }
}
