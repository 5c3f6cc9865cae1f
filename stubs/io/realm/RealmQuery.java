// Stand-in for io.realm.RealmQuery (Realm Java): conditions on fields read by name, dotted link paths
// included ("chatRoom.localRoomId"; a path through a RealmList matches when any element matches),
// groups joined by or(), then sort and limit in the order called.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * Field names are resolved only when run() evaluates the conditions; Realm checks each name as the
 * condition is added and throws IllegalArgumentException for an unknown one.
 */
public class RealmQuery<E> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<E> base;
    // each group is a list of alternatives (split by or()), each alternative a list of conditions
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz, List<E> base) {
        this.store = store;
        this.clazz = clazz;
        this.base = base;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> g = new ArrayList<>();
        g.add(new ArrayList<>());
        return g;
    }

    private static boolean test(List<List<Predicate<Object>>> group, Object o) {
        for (List<Predicate<Object>> alternative : group) {
            boolean ok = true;
            for (Predicate<Object> p : alternative) {
                if (!p.test(o)) {
                    ok = false;
                    break;
                }
            }
            if (ok) return true;
        }
        return false;
    }

    private RealmQuery<E> add(Predicate<Object> p) {
        List<List<Predicate<Object>>> g = groups.peek();
        g.get(g.size() - 1).add(p);
        return this;
    }

    /** The values a dotted path reaches from o: a null link gives null, a list gives each element. */
    static List<Object> values(Object o, String path) {
        List<Object> current = Collections.singletonList(o);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object x : current) {
                if (x == null) {
                    next.add(null);
                    continue;
                }
                Object v = RealmStore.get(RealmStore.field(x.getClass(), name), x);
                if (v instanceof RealmList) next.addAll(new ArrayList<>((RealmList<?>) v));
                else next.add(v);
            }
            current = next;
        }
        return current;
    }

    private static Object first(Object o, String path) {
        List<Object> v = values(o, path);
        return v.isEmpty() ? null : v.get(0);
    }

    private RealmQuery<E> any(String path, Predicate<Object> p) {
        return add(o -> {
            for (Object v : values(o, path)) if (p.test(v)) return true;
            return false;
        });
    }

    private static boolean same(Object a, Object b, Case casing) {
        if (casing == Case.INSENSITIVE && a instanceof String && b instanceof String) return ((String) a).equalsIgnoreCase((String) b);
        return RealmStore.sameValue(a, b);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return any(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return any(fieldName, v -> same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return any(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return any(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return any(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return any(fieldName, v -> !same(v, value, Case.SENSITIVE));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return any(fieldName, v -> {
            if (!(v instanceof String) || value == null) return false;
            if (casing == Case.INSENSITIVE) return ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
            return ((String) v).contains(value);
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        return any(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return any(fieldName, v -> v != null);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<Object>>> g = groups.pop();
        return add(o -> test(g, o));
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    /** Stable sort on the path's value; nulls come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<Object> byValue = (a, b) -> {
            // A path through a list sorts by its first element here; Realm refuses to sort on a
            // field reached through a list.
            Object x = first(a, fieldName);
            Object y = first(b, fieldName);
            if (x == null || y == null) return x == null ? (y == null ? 0 : -1) : 1;
            if (x instanceof Number && y instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
            return x instanceof Comparable ? ((Comparable) x).compareTo(y) : 0;
        };
        Comparator<Object> order = sortOrder == Sort.DESCENDING ? byValue.reversed() : byValue;
        steps.add(list -> {
            List<E> out = new ArrayList<>(list);
            out.sort(order);
            return out;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        // Realm rejects a limit below 1 with IllegalArgumentException; here a limit of 0 gives an
        // empty result.
        steps.add(list -> list.size() > limit ? new ArrayList<>(list.subList(0, (int) limit)) : list);
        return this;
    }

    List<E> run() {
        List<E> source = base != null ? new ArrayList<>(base) : store.all(clazz);
        List<List<Predicate<Object>>> root = groups.peekLast();
        List<E> out = new ArrayList<>();
        for (E e : source) if (test(root, e)) out.add(e);
        for (UnaryOperator<List<E>> step : steps) out = step.apply(out);
        return out;
    }

    public Number max(String fieldName) {
        Number max = null;
        for (E e : run()) {
            Object v = first(e, fieldName);
            if (v instanceof Number && (max == null || ((Number) v).doubleValue() > max.doubleValue())) max = (Number) v;
        }
        if (max instanceof Double || max instanceof Float) return max.doubleValue();
        return max == null ? null : max.longValue();
    }

    public E findFirst() {
        List<E> all = run();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, this);
    }

    /** Loads at once: the results are loaded (isLoaded) and stay live like findAll's. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }
}
