// Stand-in for io.realm.RealmObjectSchema (Realm Java): schema edits are accepted and have no effect, since the
// stand-in store reads and writes model fields by reflection; there are no stored rows to transform.
package io.realm;

public class RealmObjectSchema {
    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        return this;
    }
}
