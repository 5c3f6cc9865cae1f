/*
 * Keeps one room's rows in a single list of Wrapper rows, where a message and a day header are
 * both rows, and drives a RecyclerView from that list. New arrivals go in at position 0 through
 * add, older pages go on the far end through addToEnd, and update and delete change rows in place;
 * each sends the matching notify call so the view stays in step with items. Each position's row
 * kind comes from the message type and direction. Taps, long presses and the wrappers' selected
 * flags make up the selection that listeners hear about. Paging runs from onScrolled, which does
 * nothing until setLayoutManager and a load-more listener have been supplied.
 */
package com.garnotor.chat.chatkit.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnotor.chat.R;
import com.garnotor.chat.chatkit.commons.ImageLoader;
import com.garnotor.chat.chatkit.commons.models.IMessage;
import com.garnotor.chat.chatkit.utils.DateFormatter;
import com.garnotor.chat.home.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The messages of one room, newest at position 0 (MessagesList lays them out bottom-up). Each
 * day's messages are followed by a header row with that day's date, so on screen the header sits
 * above them. Outgoing messages are those whose user id equals senderId.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Zero can stand for the header because every other view type is a layout resource id, and
     * resource ids are never zero.
     */
    static final int VIEW_TYPE_DATE_HEADER = 0;

    /**
     * Index 0 is the newest message, and each day's run of messages is closed by its Date row,
     * e.g. [today 2, today 1, header today, yesterday 1, header yesterday].
     */
    final List<Wrapper> items = new ArrayList<>();
    private final String senderId;
    private final ImageLoader imageLoader;
    private LinearLayoutManager layoutManager;
    private SelectionListener selectionListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMessageClickListener<MESSAGE> onMessageClickListener;
    private OnReplyMessageClickListener<MESSAGE> onReplyMessageClickListener;
    private OnOutMessageRetryClickListener<MESSAGE> onOutMessageRetryClickListener;
    /**
     * Pre-incremented before each request, so the first request asks for page 1.
     */
    private int loadMorePage = 0;
    /**
     * Row count at the last load-more request; starting at -1 lets the first arrival at the end of
     * any non-empty list qualify.
     */
    private int loadMoreCount = -1;

    public MessagesListAdapter(String senderId, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.imageLoader = imageLoader;
    }

    /** A row: a message or, for a day header, the Date. */
    static class Wrapper {
        /**
         * Either a message or a Date; update swaps it in place, so it is not final.
         */
        Object item;
        /**
         * Selection lives on the row, not on the message, so it survives update but not a rebuild
         * of the rows, which is why add carries selected keys across its rebuild.
         */
        boolean selected;

        Wrapper(Object item) {
            this.item = item;
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(int count);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);

        void visibleScrollDown(boolean scrollDownVisible);
    }

    public interface OnMessageClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnReplyMessageClickListener<MESSAGE extends IMessage> {
        void onReplyMessageClick(MESSAGE message);
    }

    public interface OnOutMessageRetryClickListener<MESSAGE extends IMessage> {
        void onOutMessageRetryClick(MESSAGE message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are told apart by class alone; every row whose item is not a Date is cast to
        // IMessage.
        Object item = items.get(position).item;
        if (item instanceof Date) return VIEW_TYPE_DATE_HEADER;
        IMessage message = (IMessage) item;
        boolean out = isOutgoing(message);
        // A null type counts as text, and unknown types also fall through to the text layouts;
        // "info" rows have no direction and share the header's centred layout.
        String type = message.getType() == null ? "text" : message.getType();
        switch (type) {
            case "info": return R.layout.chatkit_item_center_text;
            case "image": return out ? R.layout.item_outcoming_image_message : R.layout.item_incoming_image_message;
            case "video": return out ? R.layout.item_outcoming_video_message : R.layout.item_incoming_video_message;
            case "voice": return out ? R.layout.item_outcoming_voice_message : R.layout.item_incoming_voice_message;
            case "docs": return out ? R.layout.item_outcoming_doc_message : R.layout.item_incoming_doc_message;
            case "contact": return out ? R.layout.item_outcoming_contact_message : R.layout.item_incoming_contact_message;
            default: return out ? R.layout.item_outcoming_text_message : R.layout.item_incoming_text_message;
        }
    }

    /**
     * Since view types are layout ids, the view type is inflated directly, except header type 0.
     * Headers and info messages get a bare holder whose root onBindViewHolder treats as a
     * TextView; every other type becomes a MessageHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == VIEW_TYPE_DATE_HEADER ? R.layout.chatkit_item_center_text : viewType;
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        if (layout == R.layout.chatkit_item_center_text) return new RecyclerView.ViewHolder(view) { };
        return new MessageHolder(view, imageLoader, senderId);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Wrapper wrapper = items.get(position);
        // A header row shows its Date as day, month name and year in the default locale.
        if (wrapper.item instanceof Date) {
            ((TextView) holder.itemView).setText(DateFormatter.format((Date) wrapper.item, DateFormatter.Template.STRING_DAY_MONTH_YEAR));
            return;
        }
        @SuppressWarnings("unchecked") MESSAGE message = (MESSAGE) wrapper.item;
        // A message on a bare holder is an info row, and its text goes straight into the root
        // TextView.
        if (!(holder instanceof MessageHolder)) {
            ((TextView) holder.itemView).setText(message.getText());
            return;
        }
        MessageHolder messageHolder = (MessageHolder) holder;
        // The cast means every message bound to a MessageHolder must be a Message, not just an
        // IMessage.
        messageHolder.onBind((Message) message);
        messageHolder.setSelected(wrapper.selected);
        // Listeners are set again on each bind and read the holder's position at click time,
        // because rows above may have been inserted or removed since binding; an unbound holder
        // gives -1, which the click handlers reject.
        holder.itemView.setOnClickListener(v -> onMessageClick(holder.getBindingAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> onMessageLongClick(holder.getBindingAdapterPosition()));
        // While a selection is open, a tap on the quoted reply toggles this message like a tap on
        // the row; otherwise it goes to the reply listener.
        View reply = holder.itemView.findViewById(R.id.replay_layout);
        if (reply != null) reply.setOnClickListener(v -> {
            if (getSelectedCount() > 0) onMessageClick(holder.getBindingAdapterPosition());
            else if (onReplyMessageClickListener != null) onReplyMessageClickListener.onReplyMessageClick(message);
        });
        // Only layouts with the retry view get this; the tap passes on the message as it was when
        // the row was bound.
        View retry = holder.itemView.findViewById(R.id.tv_retry);
        if (retry != null) retry.setOnClickListener(v -> {
            if (onOutMessageRetryClickListener != null) onOutMessageRetryClickListener.onOutMessageRetryClick(message);
        });
    }

    /** A tap toggles the message while a selection is open; otherwise it is a message click. */
    void onMessageClick(int position) {
        // Rejects -1 from an unbound holder and any position left stale by a removal.
        if (position < 0 || position >= items.size()) return;
        Wrapper wrapper = items.get(position);
        // Taps only toggle rows once at least one row is selected, so the first selection must
        // come from a long press. If the last selected row is toggled off, the listener hears 0
        // and the next tap goes to the click listener again.
        if (selectionListener != null && getSelectedCount() > 0) {
            wrapper.selected = !wrapper.selected;
            notifyItemChanged(position);
            selectionListener.onSelectionChanged(getSelectedCount());
        } else if (onMessageClickListener != null) {
            @SuppressWarnings("unchecked") MESSAGE message = (MESSAGE) wrapper.item;
            onMessageClickListener.onMessageClick(message);
        }
    }

    /** A long press opens the selection with this message, once selection mode is enabled. */
    boolean onMessageLongClick(int position) {
        // With no selection listener, long presses are left unconsumed (false).
        if (selectionListener == null || position < 0 || position >= items.size()) return false;
        Wrapper wrapper = items.get(position);
        // A long press on a row that is already selected changes nothing and reports nothing, but
        // still consumes the press.
        if (!wrapper.selected) {
            wrapper.selected = true;
            notifyItemChanged(position);
            selectionListener.onSelectionChanged(getSelectedCount());
        }
        return true;
    }

    /**
     * Adds a message at the newest end, with a date header when it starts a new day. A message
     * older than the newest (from a page of older ones) takes its place by time instead, and
     * false is returned: it is no new arrival.
     */
    @SuppressWarnings("unchecked")
    public boolean add(MESSAGE message, boolean scroll) {
        // A message whose id is already loaded is ignored; changing it takes update.
        if (getMessagePositionById(message.getId()) >= 0) return false;
        Message newest = message(true);
        // Example: the newest loaded message is from 10:05 and a 09:50 message comes in; instead
        // of going on top, it sets off a full rebuild in time order.
        if (newest != null && newest.getCreatedAt().after(message.getCreatedAt())) {
            List<MESSAGE> all = new ArrayList<>();
            List<String> selectedKeys = new ArrayList<>();
            for (Wrapper wrapper : items) {
                if (!(wrapper.item instanceof IMessage)) continue;
                all.add((MESSAGE) wrapper.item);
                // Selection is remembered by key rather than by row, because clear below drops
                // every Wrapper.
                if (wrapper.selected) selectedKeys.add(keyOf((IMessage) wrapper.item));
            }
            all.add(message);
            // Sorted newest first, the order addToEnd expects without reverse; addToEnd then lays
            // out all the headers again.
            all.sort((a, b) -> b.getCreatedAt().compareTo(a.getCreatedAt()));
            clear();
            addToEnd(all, false, selectedKeys);
            return false;
        }
        // In a non-empty list, position 0 is always the newest message, because a day's header
        // comes after its messages; comparing against it decides whether the arrival joins that
        // day or needs a header of its own.
        boolean sameDay = !items.isEmpty() && items.get(0).item instanceof IMessage
                && DateFormatter.isSameDay(((IMessage) items.get(0).item).getCreatedAt(), message.getCreatedAt());
        // The header goes in first so the message added next lands in front of it, giving [new,
        // header new day, older…].
        if (!sameDay) items.add(0, new Wrapper(message.getCreatedAt()));
        items.add(0, new Wrapper(message));
        notifyItemRangeInserted(0, sameDay ? 1 : 2);
        // Scrolls only when asked and only after MessagesList has supplied the layout manager.
        if (scroll && layoutManager != null) layoutManager.scrollToPosition(0);
        return true;
    }

    /**
     * Appends older messages (newest first, or oldest first with reverse). Messages whose key
     * (chatHash, or tempMsgId when it has none) is in selectedKeys come back selected.
     */
    public void addToEnd(List<MESSAGE> messages, boolean reverse, List<String> selectedKeys) {
        if (messages.isEmpty()) return;
        List<MESSAGE> list = new ArrayList<>(messages);
        if (reverse) Collections.reverse(list);
        // If the current last row is the header of the same day the page starts with, that header
        // is dropped, the day's older messages join the run, and a header is put back after them.
        // Example: [m5, header May 2] plus page [m4 May 2, m3 May 1] gives [m5, m4, header May 2,
        // m3, header May 1].
        int last = items.size() - 1;
        if (last >= 0 && items.get(last).item instanceof Date
                && DateFormatter.isSameDay(list.get(0).getCreatedAt(), (Date) items.get(last).item)) {
            items.remove(last);
            notifyItemRemoved(last);
        }
        int oldSize = items.size();
        for (int i = 0; i < list.size(); i++) {
            MESSAGE message = list.get(i);
            Wrapper wrapper = new Wrapper(message);
            wrapper.selected = selectedKeys != null && selectedKeys.contains(keyOf(message));
            items.add(wrapper);
            // A header closes each run of same-day messages and always follows the page's last
            // message.
            if (i == list.size() - 1 || !DateFormatter.isSameDay(message.getCreatedAt(), list.get(i + 1).getCreatedAt())) {
                items.add(new Wrapper(message.getCreatedAt()));
            }
        }
        // One range notification covers every row appended after any header removal.
        notifyItemRangeInserted(oldSize, items.size() - oldSize);
    }

    /** Replaces the message with this id; false when it is not in the list. */
    public boolean update(String id, MESSAGE message) {
        // Found by the id passed in; the new message's own id is not compared, and the row's
        // selected flag stays as it was.
        int position = getMessagePositionById(id);
        if (position < 0) return false;
        items.get(position).item = message;
        notifyItemChanged(position);
        return true;
    }

    /**
     * Removes the message with the same id, and its date header when that day is left empty; a
     * selected one leaves the selection, and the selection listener hears the new count.
     */
    public void delete(MESSAGE message) {
        int position = getMessagePositionById(message.getId());
        if (position < 0) return;
        // The header check below works on the shifted list, where position now holds the row that
        // followed the removed message.
        boolean wasSelected = items.remove(position).selected;
        notifyItemRemoved(position);
        if (wasSelected && selectionListener != null) selectionListener.onSelectionChanged(getSelectedCount());
        // A header is left empty when it sits at the top or directly after another header.
        // Example: in [m2, header day 2, m1, header day 1], deleting m1 puts header day 1 right
        // after header day 2, so it goes too.
        if (position < items.size() && items.get(position).item instanceof Date
                && (position == 0 || items.get(position - 1).item instanceof Date)) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Clears everything, selection included, with a full refresh rather than ranged
        // notifications.
        items.clear();
        notifyDataSetChanged();
    }

    /** Adapter position of the message with this chatHash, or -1 when it is not loaded. */
    public int getMessagePosition(String chatHash) {
        // A null or empty hash never matches, and only Message rows are compared.
        if (chatHash == null || chatHash.isEmpty()) return -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i).item;
            if (item instanceof Message && chatHash.equals(((Message) item).getChatHash())) return i;
        }
        return -1;
    }

    /** chatHash of the oldest loaded message: the cursor for the next page from the server. */
    public String getLastChatHash() {
        // Scans from the far end, past the trailing header, to the oldest Message row.
        Message oldest = message(false);
        return oldest == null ? null : oldest.getChatHash();
    }

    /** tempMsgId of the newest loaded message, 0 when the list is empty. */
    public long getFirstTempMsgId() {
        Message newest = message(true);
        return newest == null ? 0 : newest.getTempMsgId();
    }

    /** Send time of the oldest loaded message, 0 when the list is empty. */
    public long getLastSent() {
        Message oldest = message(false);
        return oldest == null ? 0 : oldest.getSent();
    }

    /**
     * Returned in row order, newest first; header rows are never included.
     */
    public ArrayList<MESSAGE> getSelectedMessages() {
        ArrayList<MESSAGE> selected = new ArrayList<>();
        for (Wrapper wrapper : items) {
            if (wrapper.selected && wrapper.item instanceof IMessage) {
                @SuppressWarnings("unchecked") MESSAGE message = (MESSAGE) wrapper.item;
                selected.add(message);
            }
        }
        return selected;
    }

    public void unselectAllItems() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                items.get(i).selected = false;
                notifyItemChanged(i);
            }
        }
        // The listener hears 0 even when nothing was selected.
        if (selectionListener != null) selectionListener.onSelectionChanged(0);
    }

    /**
     * Setting a listener turns on long-press selection; until then taps and long presses never
     * select.
     */
    public void enableSelectionMode(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnMessageClickListener(OnMessageClickListener<MESSAGE> listener) {
        this.onMessageClickListener = listener;
    }

    public void setOnReplyMessageClickListener(OnReplyMessageClickListener<MESSAGE> listener) {
        this.onReplyMessageClickListener = listener;
    }

    public void setOnOutMessageRetryClickListener(OnOutMessageRetryClickListener<MESSAGE> listener) {
        this.onOutMessageRetryClickListener = listener;
    }

    void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * From MessagesList's scrolling: the scroll-down button shows while the newest message is out
     * of view, and reaching the oldest row asks once per list size for more.
     */
    void onScrolled() {
        // Both the listener and the layout manager are needed; until MessagesList supplies the
        // manager, scrolling reports nothing.
        if (loadMoreListener == null || layoutManager == null) return;
        // True whenever row 0, the newest message, is not the first visible row.
        loadMoreListener.visibleScrollDown(layoutManager.findFirstVisibleItemPosition() > 0);
        int count = getItemCount();
        // Example: with 40 rows, reaching row 39 asks once with (1, 40) and further scrolling at
        // 40 rows asks nothing; once a page grows the list to 62, reaching the end asks with (2,
        // 62). A page that adds nothing leaves the count at 40, so no new request follows.
        if (count > 0 && layoutManager.findLastVisibleItemPosition() >= count - 1 && count != loadMoreCount) {
            loadMoreCount = count;
            loadMoreListener.onLoadMore(++loadMorePage, count);
        }
    }

    /**
     * Counted afresh from the flags on every call.
     */
    private int getSelectedCount() {
        int count = 0;
        for (Wrapper wrapper : items) if (wrapper.selected) count++;
        return count;
    }

    /**
     * Rows whose message has a null id never match.
     */
    private int getMessagePositionById(String id) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i).item;
            if (item instanceof IMessage && ((IMessage) item).getId() != null && ((IMessage) item).getId().equals(id)) return i;
        }
        return -1;
    }

    /**
     * Returns the first Message row from the front (newest) or the back (oldest), skipping headers
     * and IMessage rows of other classes; null when there is none.
     */
    private Message message(boolean newest) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(newest ? i : items.size() - 1 - i).item;
            if (item instanceof Message) return (Message) item;
        }
        return null;
    }

    private boolean isOutgoing(IMessage message) {
        // Counts as incoming whenever the user or senderId is null.
        return message.getUser() != null && senderId != null && senderId.equals(message.getUser().getId());
    }

    /**
     * Used to carry selection through a rebuild: the chatHash when present, else tempMsgId as
     * text, so an unsent message without a hash can still be matched.
     */
    private static String keyOf(IMessage item) {
        Message message = (Message) item;
        String chatHash = message.getChatHash();
        return chatHash != null && !chatHash.isEmpty() ? chatHash : String.valueOf(message.getTempMsgId());
    }
}
