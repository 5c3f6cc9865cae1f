// Stand-in for io.realm.FieldAttribute (Realm Java), used by migrations.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
