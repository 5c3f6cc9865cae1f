// Part of the stand-in for Realm Java (io.realm), whose native core does not load on the JVM: the in-memory
// object store behind Realm. It holds the model objects themselves (so what a query returns is the stored,
// live instance), reads fields by name through reflection, serializes writers through one lock, writes the
// whole store as JSON to the Realm file on each commit (links saved as object ids) and reads it back on open.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    static final Gson GSON = new Gson();
    /**
     * The lock is static, so only one write transaction at a time runs across every store, unlike
     * Realm, which serializes writers for each Realm file separately.
     */
    private static final ReentrantLock WRITE = new ReentrantLock();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final Set<Object> DELETED = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    final File file;
    volatile long version;
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private final IdentityHashMap<Object, Long> ids = new IdentityHashMap<>();
    private Map<Long, Object> committed = new LinkedHashMap<>();
    private Map<Long, String> saved = new HashMap<>();
    private long nextId = 1;
    private final List<Watch> watches = new CopyOnWriteArrayList<>();

    RealmStore(File file) {
        this.file = file;
        if (file.isFile()) load();
    }

    // ---- reflection

    static List<Field> fields(Class<?> c) {
        return FIELDS.computeIfAbsent(c, k -> {
            List<Field> out = new ArrayList<>();
            for (Class<?> x = k; x != null && x != RealmObject.class && x != Object.class; x = x.getSuperclass()) {
                for (Field f : x.getDeclaredFields()) {
                    // Only static and transient fields are skipped here, so a field marked with
                    // Realm's Ignore annotation is still kept, copied and saved, unlike Realm,
                    // which leaves such fields out.
                    if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                    f.setAccessible(true);
                    out.add(f);
                }
            }
            return out;
        });
    }

    static Field field(Class<?> c, String name) {
        for (Field f : fields(c)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + c.getSimpleName());
    }

    static Field primaryKey(Class<?> c) {
        for (Field f : fields(c)) if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        return null;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean sameValue(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    private static Object newInstance(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + c.getName(), e);
        }
    }

    // ---- transactions

    static void checkInTransaction() {
        // Because the lock is shared, holding a write transaction on any store passes this check,
        // unlike Realm, which requires the transaction to be on the object's own Realm.
        if (!WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    static void begin() {
        if (WRITE.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction");
        WRITE.lock();
    }

    static void end() {
        WRITE.unlock();
    }

    // ---- objects

    static boolean isDeleted(Object o) {
        return DELETED.contains(o);
    }

    synchronized boolean contains(Object o) {
        return ids.containsKey(o);
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> all(Class<E> c) {
        List<Object> t = tables.get(c);
        return t == null ? new ArrayList<>() : new ArrayList<>((List<E>) t);
    }

    private synchronized void add(Object o) {
        tables.computeIfAbsent(o.getClass(), k -> new ArrayList<>()).add(o);
        ids.put(o, nextId++);
        version++;
    }

    private synchronized Object byPrimaryKey(Class<?> c, Field pk, Object key) {
        List<Object> t = tables.get(c);
        if (t != null) for (Object o : t) if (sameValue(get(pk, o), key)) return o;
        return null;
    }

    <E> E create(Class<E> c, Object key) {
        checkInTransaction();
        Field pk = primaryKey(c);
        if (pk == null) throw new IllegalStateException(c.getSimpleName() + " has no primary key");
        if (byPrimaryKey(c, pk, key) != null) throw new IllegalArgumentException("Primary key value already exists: " + key);
        E o = c.cast(newInstance(c));
        if (key instanceof Number && (pk.getType() == int.class || pk.getType() == Integer.class)) {
            key = ((Number) key).intValue();
        } else if (key instanceof Number) {
            key = ((Number) key).longValue();
        }
        set(pk, o, key);
        add(o);
        return o;
    }

    /** copyToRealm / copyToRealmOrUpdate / insertOrUpdate: the stored object for o, linked objects included. */
    @SuppressWarnings("unchecked")
    Object copyIn(Object o, boolean update, Map<Object, Object> done) {
        if (o == null || contains(o)) return o;
        Object t = done.get(o);
        if (t != null) return t;
        Class<?> c = o.getClass();
        Field pk = primaryKey(c);
        t = pk == null ? null : byPrimaryKey(c, pk, get(pk, o));
        if (t != null && !update) throw new IllegalArgumentException("Primary key value already exists: " + get(pk, o));
        boolean fresh = t == null;
        if (fresh) t = newInstance(c);
        done.put(o, t);
        for (Field f : fields(c)) {
            Object v = get(f, o);
            if (v instanceof RealmList) {
                List<Object> src = new ArrayList<>((List<Object>) v);
                RealmList<Object> dst = (RealmList<Object>) get(f, t);
                if (dst == null) dst = new RealmList<>();
                dst.clear();
                for (Object e : src) dst.add(e instanceof RealmModel ? copyIn(e, update, done) : e);
                v = dst;
            } else if (v instanceof RealmModel) {
                v = copyIn(v, update, done);
            }
            set(f, t, v);
        }
        if (fresh) add(t);
        return t;
    }

    /** copyFromRealm: a detached deep copy. */
    @SuppressWarnings("unchecked")
    <E> E copyOut(E o, Map<Object, Object> done) {
        if (o == null) return null;
        Object t = done.get(o);
        if (t != null) return (E) t;
        E c = (E) newInstance(o.getClass());
        done.put(o, c);
        for (Field f : fields(o.getClass())) {
            Object v = get(f, o);
            if (v instanceof RealmList) {
                RealmList<Object> l = new RealmList<>();
                for (Object e : new ArrayList<>((List<Object>) v)) l.add(e instanceof RealmModel ? copyOut(e, done) : e);
                v = l;
            } else if (v instanceof RealmModel) {
                v = copyOut(v, done);
            }
            set(f, c, v);
        }
        return c;
    }

    /** Deletes the objects and, as Realm does, clears the links and list entries that pointed at them. */
    synchronized void delete(Collection<?> objects) {
        checkInTransaction();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : objects) if (ids.remove(o) != null) gone.add(o);
        if (gone.isEmpty()) return;
        DELETED.addAll(gone);
        for (List<Object> t : tables.values()) t.removeIf(gone::contains);
        for (List<Object> t : tables.values()) {
            for (Object x : t) {
                for (Field f : fields(x.getClass())) {
                    Object v = get(f, x);
                    if (v instanceof RealmModel && gone.contains(v)) set(f, x, null);
                    else if (v instanceof RealmList) ((RealmList<?>) v).removeIf(gone::contains);
                }
            }
        }
        version++;
    }

    synchronized void deleteAll() {
        checkInTransaction();
        DELETED.addAll(ids.keySet());
        tables.clear();
        ids.clear();
        version++;
    }

    // ---- commit, rollback, file

    /** Saves the store and returns the change notifications to run once the write lock is released. */
    @SuppressWarnings("unchecked")
    List<Runnable> commit() {
        Map<Long, Object> objects = new LinkedHashMap<>();
        Map<Long, String> now = new HashMap<>();
        JsonObject tablesJson = new JsonObject();
        synchronized (this) {
            // A link set to an unmanaged object is stored with it, as Realm's setters do.
            Map<Object, Object> done = new IdentityHashMap<>();
            for (Object x : new ArrayList<>(ids.keySet())) {
                for (Field f : fields(x.getClass())) {
                    Object v = get(f, x);
                    if (v instanceof RealmModel && !contains(v)) set(f, x, copyIn(v, true, done));
                    if (v instanceof RealmList) {
                        List<Object> l = (List<Object>) v;
                        for (int i = 0; i < l.size(); i++) {
                            if (l.get(i) instanceof RealmModel && !contains(l.get(i))) l.set(i, copyIn(l.get(i), true, done));
                        }
                    }
                }
            }
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                JsonArray rows = new JsonArray();
                for (Object o : e.getValue()) {
                    JsonObject j = toJson(o);
                    long id = ids.get(o);
                    objects.put(id, o);
                    now.put(id, j.toString());
                    rows.add(j);
                }
                tablesJson.add(e.getKey().getName(), rows);
            }
            version++;
        }
        Set<Object> changed = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Map.Entry<Long, String> e : now.entrySet()) {
            if (!e.getValue().equals(saved.get(e.getKey()))) changed.add(objects.get(e.getKey()));
        }
        boolean any = !changed.isEmpty() || !objects.keySet().equals(committed.keySet());
        committed = objects;
        saved = now;
        if (!any) return Collections.emptyList();
        JsonObject root = new JsonObject();
        root.addProperty("nextId", nextId);
        root.add("tables", tablesJson);
        write(root);
        return notifications(changed);
    }

    /** A failed transaction leaves the store as the last commit left it. */
    synchronized void rollback() {
        Set<Object> created = Collections.newSetFromMap(new IdentityHashMap<>());
        created.addAll(ids.keySet());
        tables.clear();
        ids.clear();
        for (Map.Entry<Long, Object> e : committed.entrySet()) {
            Object o = e.getValue();
            tables.computeIfAbsent(o.getClass(), k -> new ArrayList<>()).add(o);
            ids.put(o, e.getKey());
            created.remove(o);
        }
        for (Map.Entry<Long, Object> e : committed.entrySet()) {
            fill(e.getValue(), JsonParser.parseString(saved.get(e.getKey())).getAsJsonObject(), committed);
        }
        DELETED.addAll(created);
        DELETED.removeAll(committed.values());
        version++;
    }

    private void write(JsonObject root) {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer w = new OutputStreamWriter(new FileOutputStream(tmp), StandardCharsets.UTF_8)) {
            GSON.toJson(root, w);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) throw new IllegalStateException("Cannot write " + file);
    }

    private JsonObject toJson(Object o) {
        JsonObject j = new JsonObject();
        j.addProperty("$id", ids.get(o));
        for (Field f : fields(o.getClass())) j.add(f.getName(), toJsonValue(get(f, o)));
        return j;
    }

    private JsonElement toJsonValue(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof RealmModel) {
            Long id = ids.get(v);
            return id == null ? JsonNull.INSTANCE : new JsonPrimitive(id);
        }
        if (v instanceof Date) return new JsonPrimitive(((Date) v).getTime());
        if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object e : (List<?>) v) a.add(toJsonValue(e));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    private void load() {
        JsonObject root;
        try (Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        nextId = root.get("nextId").getAsLong();
        Map<Object, JsonObject> source = new IdentityHashMap<>();
        for (Map.Entry<String, JsonElement> t : root.getAsJsonObject("tables").entrySet()) {
            Class<?> c;
            try {
                c = Class.forName(t.getKey(), true, RealmStore.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            List<Object> table = new ArrayList<>();
            tables.put(c, table);
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                JsonObject j = e.getAsJsonObject();
                Object o = newInstance(c);
                long id = j.get("$id").getAsLong();
                ids.put(o, id);
                committed.put(id, o);
                table.add(o);
                source.put(o, j);
            }
        }
        for (Map.Entry<Object, JsonObject> e : source.entrySet()) fill(e.getKey(), e.getValue(), committed);
        for (Map.Entry<Long, Object> e : committed.entrySet()) saved.put(e.getKey(), toJson(e.getValue()).toString());
    }

    @SuppressWarnings("unchecked")
    private static void fill(Object o, JsonObject j, Map<Long, Object> byId) {
        for (Field f : fields(o.getClass())) {
            JsonElement v = j.get(f.getName());
            if (v == null || (v.isJsonNull() && f.getType().isPrimitive())) continue;
            Object value = fromJson(v, f.getType(), f.getGenericType(), byId);
            Object old = get(f, o);
            if (old instanceof RealmList && value != null) {
                ((RealmList<Object>) old).clear();
                ((RealmList<Object>) old).addAll((RealmList<Object>) value);
            } else {
                set(f, o, value);
            }
        }
    }

    private static Object fromJson(JsonElement v, Class<?> type, Type generic, Map<Long, Object> byId) {
        if (v.isJsonNull()) return null;
        if (RealmModel.class.isAssignableFrom(type)) return byId.get(v.getAsLong());
        if (type == Date.class) return new Date(v.getAsLong());
        if (RealmList.class.isAssignableFrom(type)) {
            Type et = generic instanceof ParameterizedType ? ((ParameterizedType) generic).getActualTypeArguments()[0] : Object.class;
            Class<?> ec = et instanceof Class ? (Class<?>) et : Object.class;
            RealmList<Object> l = new RealmList<>();
            for (JsonElement e : v.getAsJsonArray()) l.add(fromJson(e, ec, ec, byId));
            return l;
        }
        return GSON.fromJson(v, generic);
    }

    // ---- change listeners

    private static final class Watch {
        final Object target;
        final Object listener;
        final Handler handler;
        List<Object> last;

        Watch(Object target, Object listener, Handler handler, List<Object> last) {
            this.target = target;
            this.listener = listener;
            this.handler = handler;
            this.last = last;
        }
    }

    /** Listeners run on the registering thread's Looper, or on the committing thread when it has none. */
    void watch(Object target, Object listener) {
        // On a thread without a Looper the listener is still registered and later runs on the
        // committing thread, unlike Realm, which throws an IllegalStateException when a listener
        // is added on such a thread.
        Looper looper = Looper.myLooper();
        watches.add(new Watch(target, listener, looper == null ? null : new Handler(looper), members(target)));
    }

    void unwatch(Object target, Object listener) {
        watches.removeIf(w -> w.target == target && (listener == null || w.listener == listener));
    }

    void unwatchAll(Object target, String ownerClassName) {
        watches.removeIf(w -> w.target == target && outerClassName(w.listener.getClass().getName()).equals(ownerClassName));
    }

    static String outerClassName(String className) {
        int nested = className.indexOf('$');
        return nested < 0 ? className : className.substring(0, nested);
    }

    private List<Object> members(Object target) {
        if (target instanceof List) return new ArrayList<>((List<?>) target);
        return contains(target) ? Collections.singletonList(target) : Collections.emptyList();
    }

    private List<Runnable> notifications(Set<Object> changed) {
        List<Runnable> out = new ArrayList<>();
        for (Watch w : watches) {
            List<Object> now = members(w.target);
            boolean fire = now.size() != w.last.size();
            for (int i = 0; !fire && i < now.size(); i++) {
                fire = now.get(i) != w.last.get(i) || touched(now.get(i), changed);
            }
            w.last = now;
            if (fire) out.add(() -> dispatch(w));
        }
        return out;
    }

    /** An object counts as changed when it or an object it links to directly changed. */
    private static boolean touched(Object o, Set<Object> changed) {
        if (changed.contains(o)) return true;
        if (!(o instanceof RealmModel)) return false;
        for (Field f : fields(o.getClass())) {
            Object v = get(f, o);
            if (v instanceof RealmModel && changed.contains(v)) return true;
            if (v instanceof RealmList) for (Object e : new ArrayList<>((RealmList<?>) v)) if (changed.contains(e)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private void dispatch(Watch w) {
        Runnable r = () -> {
            if (!watches.contains(w)) return;
            if (w.listener instanceof RealmChangeListener) {
                ((RealmChangeListener<Object>) w.listener).onChange(w.target);
            } else if (w.listener instanceof RealmObjectChangeListener) {
                ((RealmObjectChangeListener<RealmModel>) w.listener).onChange((RealmModel) w.target, null);
            } else {
                ((OrderedRealmCollectionChangeListener<Object>) w.listener).onChange(w.target, null);
            }
        };
        if (w.handler == null) r.run();
        else w.handler.post(r);
    }
}
