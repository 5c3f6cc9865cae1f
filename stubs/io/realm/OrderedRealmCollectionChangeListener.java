// Stand-in for io.realm.OrderedRealmCollectionChangeListener (Realm Java): results listener with a change set.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
