// Stand-in for io.realm.RealmRecyclerViewAdapter (io.realm:android-adapters): a RecyclerView adapter over an
// OrderedRealmCollection that redraws after commits that change the collection when autoUpdate is set.
package io.realm;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private final boolean autoUpdate;
    /**
     * Every change redraws the whole list here; the library adapter notifies the exact inserted,
     * removed and changed item ranges from the change set.
     */
    private final RealmChangeListener<Object> listener = changed -> notifyDataSetChanged();
    private OrderedRealmCollection<T> adapterData;

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        this.adapterData = data;
        listen(data, true);
    }

    private void listen(OrderedRealmCollection<T> data, boolean on) {
        if (!autoUpdate || data == null) return;
        if (on) Realm.current().watch(data, listener);
        else Realm.current().unwatch(data, listener);
    }

    @Override
    public int getItemCount() {
        return adapterData != null && adapterData.isValid() ? adapterData.size() : 0;
    }

    public T getItem(int index) {
        return adapterData != null && adapterData.isValid() && index >= 0 && index < adapterData.size() ? adapterData.get(index) : null;
    }

    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }

    public void updateData(OrderedRealmCollection<T> data) {
        listen(adapterData, false);
        adapterData = data;
        listen(data, true);
        notifyDataSetChanged();
    }
}
