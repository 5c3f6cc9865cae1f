// Stand-in for io.realm.RealmList (Realm Java): a plain ArrayList that models hold for to-many links and
// lists of values; queried through where().
package io.realm;

import java.util.ArrayList;
import java.util.Collections;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        Collections.addAll(this, objects);
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(Realm.current(), null, this);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmList<E>> listener) {
        Realm.current().watch(this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmList<E>> listener) {
        Realm.current().unwatch(this, listener);
    }
}
