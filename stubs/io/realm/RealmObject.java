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

    /**
     * Real Realm hands each query its own object, so this removes only that caller's listeners. The stored
     * object is shared here, so the listeners that the calling class registered are removed.
     */
    public final void removeAllChangeListeners() {
        String caller = StackWalker.getInstance().walk(frames -> frames.map(StackWalker.StackFrame::getClassName)
                .filter(name -> !name.startsWith("io.realm.")).findFirst().orElse(""));
        Realm.current().unwatchAll(this, RealmStore.outerClassName(caller));
    }
}
