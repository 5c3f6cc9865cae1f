// Stand-in for io.realm.RealmObjectChangeListener (Realm Java): object listener that also gets a change set.
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void onChange(T t, ObjectChangeSet changeSet);
}
