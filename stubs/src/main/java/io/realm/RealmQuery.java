// Stand-in for Realm's io.realm.RealmQuery (the served Realm needs a native library that does not
// load on a JVM): equality conditions on model fields, then sort and limit in the order called.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<String> fieldNames = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    /** Sort and limit steps, applied after the conditions in the order they were called. */
    private final List<Step<E>> steps = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        fieldNames.add(fieldName);
        values.add(value);
        return this;
    }

    public RealmQuery<E> sort(final String fieldName, final Sort sortOrder) {
        steps.add(new Step<E>() {
            @Override
            public List<E> apply(List<E> objects) {
                return sorted(objects, fieldName, sortOrder);
            }
        });
        return this;
    }

    public RealmQuery<E> limit(final long limit) {
        steps.add(new Step<E>() {
            @Override
            public List<E> apply(List<E> objects) {
                return objects.size() <= limit ? objects : new ArrayList<>(objects.subList(0, (int) limit));
            }
        });
        return this;
    }

    /**
     * The list is fixed when this runs; the real findAll returns live results that follow later
     * writes.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : Realm.snapshot(clazz)) {
            if (matches(object)) {
                found.add(object);
            }
        }
        for (Step<E> step : steps) {
            found = step.apply(found);
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean matches(E object) {
        for (int i = 0; i < fieldNames.size(); i++) {
            // A wrong field name throws only once an object is compared, so on an empty store it
            // goes unnoticed; the real equalTo checks the name when it is called.
            if (!Objects.equals(Realm.fieldValue(object, fieldNames.get(i)), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    /** A stable sort on the field's values; nulls come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <E extends RealmObject> List<E> sorted(List<E> objects, final String fieldName, Sort sortOrder) {
        Comparator<E> ascending = new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                Comparable x = (Comparable) Realm.fieldValue(a, fieldName);
                Comparable y = (Comparable) Realm.fieldValue(b, fieldName);
                if (x == null || y == null) {
                    return x == null ? (y == null ? 0 : -1) : 1;
                }
                return x.compareTo(y);
            }
        };
        List<E> result = new ArrayList<>(objects);
        Collections.sort(result, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(ascending) : ascending);
        return result;
    }

    private interface Step<E> {
        List<E> apply(List<E> objects);
    }
}
