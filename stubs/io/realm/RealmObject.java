// Stand-in for Realm's RealmObject base class; the model classes extend it. Holds nothing.
package io.realm;

public abstract class RealmObject {
}
