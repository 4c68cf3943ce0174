// Stand-in for Realm's io.realm.Sort (the served Realm needs a native library that does not load
// on a JVM).
package io.realm;

public enum Sort {
    DESCENDING
}
