// Stand-in for io.realm.RealmObject (Realm Java), the superclass of the stored models. It holds no state of
// its own (so Gson, Parcelable and Serializable see only the model's fields); the store knows which objects
// are stored.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    /** False once the object was deleted from the store; an object that was never stored is valid. */
    public final boolean isValid() {
        return !RealmStore.isDeleted(this);
    }

    public final void deleteFromRealm() {
        Realm.current().delete(Collections.singletonList(this));
    }

    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        Realm.current().watch(this, listener);
    }

    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) {
        Realm.current().watch(this, listener);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        Realm.current().unwatch(this, listener);
    }
}
