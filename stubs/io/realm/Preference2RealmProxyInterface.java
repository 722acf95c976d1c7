// Hand-written beside the Realm stand-in: the accessor interface that Realm's annotation
// tooling would generate for com.drabelix.korean.model.Preference2.
package io.realm;

public interface Preference2RealmProxyInterface {

    void setKey(String value);
    void setValue(String value);
    long getRowId();
    String getKey();
    String getValue();
}
