/*
 * Realm-persisted key/value pair of Strings with a row id. The getDisplay* helpers return the key,
 * value and id through the accessors so that a managed proxy supplies the stored data.
 */
package com.drabelix.korean.model;

import io.realm.Preference2RealmProxyInterface;
import io.realm.RealmObject;

public class Preference2 extends RealmObject implements Preference2RealmProxyInterface {

    private long rowId;

    private String key;

    private String value;

    // Setters

    @Override
    public void setKey(String value) {
        // Stores its argument, whose parameter name is value, into the key field.
        key = value;
    }

    public String getDisplayKey() {
        return getKey();
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    public String getDisplayValue() {
        return getValue();
    }

    // Getters

    public long getDisplayRowId() {
        return getRowId();
    }

    @Override
    public long getRowId() {
        return rowId;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getValue() {
        return value;
    }

}
