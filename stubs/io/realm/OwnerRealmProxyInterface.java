// Hand-written beside the Realm stand-in: the accessor interface that Realm's annotation
// tooling would generate for com.drabelix.korean.model.Owner.
package io.realm;

public interface OwnerRealmProxyInterface {

    void setCount(long value);
    void setName(String value);
    void setCode(String value);
    long getRowId();
    String getName();
    String getCode();
    long getCount();
}
