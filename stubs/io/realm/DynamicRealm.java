// Stand-in for io.realm.DynamicRealm (Realm Java): the schema handle a migration gets. The stand-in store has
// no schema, so migrations run against an empty one and change nothing.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
