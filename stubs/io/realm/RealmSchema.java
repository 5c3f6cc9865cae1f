// Stand-in for io.realm.RealmSchema (Realm Java): classes are schema-free in the stand-in store.
package io.realm;

public class RealmSchema {
    public RealmObjectSchema get(String className) {
        return new RealmObjectSchema();
    }

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema();
    }
}
