// Stand-in for io.realm.RealmMigration (Realm Java). The stand-in store keeps no schema versions and never calls it.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
