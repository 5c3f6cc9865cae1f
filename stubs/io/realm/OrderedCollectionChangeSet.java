// Stand-in for io.realm.OrderedCollectionChangeSet (Realm Java): the app reads nothing from it.
package io.realm;

public interface OrderedCollectionChangeSet {
}
