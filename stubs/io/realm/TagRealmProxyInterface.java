// Hand-written beside the Realm stand-in: the accessor interface that Realm's annotation
// tooling would generate for com.drabelix.korean.model.Tag.
package io.realm;

public interface TagRealmProxyInterface {

    void setLabel(String value);
    long getRowId();
    String getLabel();
}
