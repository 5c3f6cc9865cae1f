// Stand-in for io.realm.ObjectChangeSet (Realm Java): the app reads nothing from it.
package io.realm;

public interface ObjectChangeSet {
}
