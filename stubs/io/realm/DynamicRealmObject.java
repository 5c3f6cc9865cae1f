// Stand-in for io.realm.DynamicRealmObject (Realm Java): a row seen by name, as migrations transform it.
package io.realm;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DynamicRealmObject {
    private final Map<String, Object> values = new HashMap<>();

    public void set(String fieldName, Object value) {
        values.put(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        values.put(fieldName, value);
    }

    public long getLong(String fieldName) {
        Object v = values.get(fieldName);
        // An unset field reads as 0 here; Realm throws for a field name the schema lacks.
        return v == null ? 0 : ((Number) v).longValue();
    }

    public String getString(String fieldName) {
        return (String) values.get(fieldName);
    }

    public Date getDate(String fieldName) {
        return (Date) values.get(fieldName);
    }

    public DynamicRealmObject getObject(String fieldName) {
        return (DynamicRealmObject) values.get(fieldName);
    }
}
