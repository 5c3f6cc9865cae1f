/*
 * A RecyclerView that lays its rows out from the bottom and watches every touch for taps that miss
 * all rows. Its own setAdapter installs a reversed vertical LinearLayoutManager, hands it to the
 * adapter and forwards each scroll to the adapter. Use it rather than the plain RecyclerView
 * setter so these steps happen.
 */
package com.garnotor.chat.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnotor.chat.chatkit.commons.models.IMessage;

/**
 * The message list of a room: newest message at the bottom (adapter position 0), older ones
 * above. A tap on empty space is reported to MessageListOutsideListener.
 */
public class MessagesList extends RecyclerView {

    public interface MessageListOutsideListener {
        void onNoChildClick();
    }

    private MessageListOutsideListener outsideListener;
    private final GestureDetector tapDetector;

    public MessagesList(Context context) {
        this(context, null);
    }

    public MessagesList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessagesList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap counts as outside only when no child view lies under its point, such as
                // the space above the oldest message.
                if (outsideListener != null && findChildViewUnder(e.getX(), e.getY()) == null) {
                    outsideListener.onNoChildClick();
                }
                // Returning false leaves the gesture unconsumed, and the event still goes through
                // normal dispatch.
                return false;
            }
        });
    }

    public <MESSAGE extends IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        // reverseLayout true puts adapter position 0 at the bottom and fills upward.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        setLayoutManager(layoutManager);
        adapter.setLayoutManager(layoutManager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                adapter.onScrolled();
            }
        });
        super.setAdapter(adapter);
    }

    public void setMessageListOutsideListener(MessageListOutsideListener listener) {
        this.outsideListener = listener;
    }

    /** Adapter position of the first (newest) visible row. */
    public int getFirtItemPosition() {
        // Gives -1 (RecyclerView.NO_POSITION) when no row is visible, for example while the list
        // is empty.
        return ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event here, before children or scrolling can consume it.
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
