// Stand-in for io.realm.Realm (Realm Java), whose native core does not load on the JVM. Every instance works
// on the one store of the default configuration (RealmStore): the file named by RealmConfiguration in the
// app's files dir, read when the default instance is first opened and rewritten on each commit.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONArray;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Instances here are plain handles on one shared RealmStore and can be used from any thread; Realm
 * throws IllegalStateException when an instance is used off the thread that opened it.
 */
public class Realm implements Closeable {
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-async");
        t.setDaemon(true);
        return t;
    });
    private static Context context;
    private static RealmConfiguration defaultConfiguration;
    private static RealmStore defaultStore;

    final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public static synchronized void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** A new default configuration is opened (and its file read) on the next getDefaultInstance. */
    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        // A null configuration is kept here and replaced by the default one on the next open;
        // Realm rejects null with IllegalArgumentException.
        defaultConfiguration = configuration;
        defaultStore = null;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * Each call builds a new instance; Realm hands back one reference-counted instance per thread.
     */
    public static Realm getDefaultInstance() {
        return new Realm(current());
    }

    static synchronized RealmStore current() {
        if (defaultStore == null) {
            if (context == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
            defaultStore = new RealmStore(new File(context.getFilesDir(), defaultConfiguration.name));
        }
        return defaultStore;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz, null);
    }

    /** Runs the transaction under the write lock; it is committed if it returns and rolled back if it throws. */
    public void executeTransaction(Transaction transaction) {
        List<Runnable> notifications;
        RealmStore.begin();
        try {
            transaction.execute(this);
            notifications = store.commit();
        } catch (RuntimeException | Error e) {
            store.rollback();
            throw e;
        } finally {
            RealmStore.end();
        }
        for (Runnable r : notifications) r.run();
    }

    public void beginTransaction() {
        RealmStore.begin();
    }

    public void commitTransaction() {
        List<Runnable> notifications;
        try {
            notifications = store.commit();
        } finally {
            RealmStore.end();
        }
        for (Runnable r : notifications) r.run();
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /** Runs on a background thread; the callbacks run on the caller's Looper (or the background thread without one). */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess, Transaction.OnError onError) {
        // Realm throws IllegalStateException when callbacks are passed on a thread without a
        // Looper, while here they then run on the background thread; this returns no
        // RealmAsyncTask to cancel.
        Looper looper = Looper.myLooper();
        Handler handler = looper == null ? null : new Handler(looper);
        ASYNC.execute(() -> {
            Throwable failure = null;
            try {
                new Realm(store).executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            }
            Throwable error = failure;
            Runnable done = () -> {
                if (error == null) {
                    if (onSuccess != null) onSuccess.onSuccess();
                } else if (onError != null) {
                    onError.onError(error);
                } else {
                    error.printStackTrace();
                }
            };
            if (handler == null) done.run();
            else handler.post(done);
        });
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        return store.create(clazz, primaryKeyValue);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        RealmStore.checkInTransaction();
        return (E) store.copyIn(object, false, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        RealmStore.checkInTransaction();
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E o : objects) out.add((E) store.copyIn(o, false, done));
        return out;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        RealmStore.checkInTransaction();
        return (E) store.copyIn(object, true, new IdentityHashMap<>());
    }

    public void insertOrUpdate(RealmModel object) {
        RealmStore.checkInTransaction();
        store.copyIn(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        checkManaged(object);
        return store.copyOut(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E o : objects) {
            checkManaged(o);
            out.add(store.copyOut(o, done));
        }
        return out;
    }

    private void checkManaged(Object o) {
        if (o == null || !store.contains(o)) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, JSONArray json) {
        createOrUpdateAllFromJson(clazz, json.toString());
    }

    public <E extends RealmModel> void createOrUpdateAllFromJson(Class<E> clazz, String json) {
        RealmStore.checkInTransaction();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            store.copyIn(RealmStore.GSON.fromJson(e, clazz), true, done);
        }
    }

    public void deleteAll() {
        store.deleteAll();
    }

    /** The store stays open for the other instances; this one only counts as closed. */
    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
