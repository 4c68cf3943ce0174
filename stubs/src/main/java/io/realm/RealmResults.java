// Stand-in for Realm's io.realm.RealmResults (the served Realm needs a native library that does
// not load on a JVM): the read-only list a query found, taken when the query ran.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final List<E> objects;

    RealmResults(List<E> objects) {
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Returns a sorted copy; these results stay as they are. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<>(RealmQuery.sorted(objects, fieldName, sortOrder));
    }
}
