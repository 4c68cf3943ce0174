// Stand-in for Realm's io.realm.RealmObject (the served Realm needs a native library that does
// not load on a JVM): base class of the stored models. Objects handed out by queries and
// copyToRealm are the stored ones, so setters called on them inside a transaction are kept.
package io.realm;

public abstract class RealmObject {

    /** Removes this stored object from the store. */
    public final void deleteFromRealm() {
        Realm.delete(this);
    }
}
