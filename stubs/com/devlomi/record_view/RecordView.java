// Stand-in for com.devlomi.record_view.RecordView of record-view (not served here): shows the elapsed
// time while its RecordButton is held and tells the listener how the hold ended: released after a
// second or more (onFinish), sooner (onLessThanSecond), or slid left past the cancel distance (onCancel).
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Chronometer;
import android.widget.LinearLayout;

public class RecordView extends LinearLayout {
    private static final int CANCEL_DISTANCE_DP = 120;

    private final Chronometer timer;
    private OnRecordListener listener;
    private long startTime;
    private boolean recording;

    public RecordView(Context context) { this(context, null); }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        timer = new Chronometer(context);
        timer.setVisibility(GONE);
        addView(timer);
    }

    public void setOnRecordListener(OnRecordListener listener) { this.listener = listener; }

    void onActionDown() {
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        timer.setBase(startTime);
        timer.setVisibility(VISIBLE);
        timer.start();
        if (listener != null) listener.onStart();
    }

    /** dx: how far the finger moved right since it went down (negative: left). */
    void onActionMove(float dx) {
        if (recording && -dx > CANCEL_DISTANCE_DP * getResources().getDisplayMetrics().density) onCancel();
    }

    void onCancel() {
        if (!stop()) return;
        if (listener != null) listener.onCancel();
    }

    void onActionUp() {
        if (!stop()) return;
        long time = SystemClock.elapsedRealtime() - startTime;
        if (listener == null) return;
        if (time < 1000) listener.onLessThanSecond();
        else listener.onFinish(time);
    }

    private boolean stop() {
        if (!recording) return false;
        recording = false;
        timer.stop();
        timer.setVisibility(GONE);
        return true;
    }
}
