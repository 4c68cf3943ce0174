// Stand-in for Realm's io.realm.Realm (the served Realm needs a native library that does not load
// on a JVM): an in-memory store of RealmObject copies, one list per model class in insertion
// order, living as long as the process (Realm.init starts it empty). Transactions take a
// process-wide write lock; changes are applied at once, nothing is rolled back.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;

public class Realm implements Closeable {

    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();

    private boolean closed;

    private Realm() {
    }

    /**
     * Empties the store on every call, so objects stored before are lost; the real Realm.init sets
     * up the on-disk database and keeps its data.
     */
    public static void init(Context context) {
        synchronized (STORE) {
            STORE.clear();
        }
    }

    public static Realm getDefaultInstance() {
        // Each call makes a new instance with its own closed flag, so closing one leaves the
        // others usable; the real Realm hands out one reference-counted instance per thread.
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        checkOpen();
        WRITE_LOCK.lock();
    }

    public void commitTransaction() {
        WRITE_LOCK.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // Changes made before an exception in the transaction stay in the store, since commit
            // runs in finally; the real executeTransaction cancels the transaction and rolls them
            // back before rethrowing.
            commitTransaction();
        }
    }

    /** Stores a copy of the object (fields marked @Ignore left unset) and returns the stored copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        // Works outside a transaction too; the real Realm throws IllegalStateException when
        // copyToRealm runs with no transaction open.
        checkOpen();
        E copy = copyOf(object);
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(copy.getClass());
            if (objects == null) {
                objects = new ArrayList<>();
                STORE.put(copy.getClass(), objects);
            }
            objects.add(copy);
        }
        return copy;
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealm(object));
        }
        return copies;
    }

    @Override
    public void close() {
        closed = true;
    }

    /** The stored objects of the class, in insertion order. */
    static <E extends RealmObject> List<E> snapshot(Class<E> clazz) {
        List<E> result = new ArrayList<>();
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(clazz);
            if (objects != null) {
                for (RealmObject object : objects) {
                    result.add(clazz.cast(object));
                }
            }
        }
        return result;
    }

    static void delete(RealmObject object) {
        synchronized (STORE) {
            List<RealmObject> objects = STORE.get(object.getClass());
            if (objects != null) {
                for (int i = 0; i < objects.size(); i++) {
                    if (objects.get(i) == object) {
                        objects.remove(i);
                        return;
                    }
                }
            }
        }
    }

    /** Reads a model field by name, from the class or its superclasses. */
    static Object fieldValue(RealmObject object, String fieldName) {
        for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + object.getClass().getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmObject> E copyOf(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, field.get(object));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
