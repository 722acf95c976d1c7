/*
 * Realm-persisted record with a row id, a name, a code and a count; a Section links to it as its
 * owner. The getDisplay* helpers read through the accessors so that a managed proxy supplies the
 * stored values.
 */
package com.drabelix.korean.model;

import io.realm.OwnerRealmProxyInterface;
import io.realm.RealmObject;

public class Owner extends RealmObject implements OwnerRealmProxyInterface {

    private long rowId;

    private String name;

    private String code;

    /**
     * A plain long that changes only through setCount; this class holds no increment logic.
     */
    private long count;

    // Setters


    @Override
    public void setCount(long value) {
        this.count = value;
    }

    @Override
    public void setName(String value) {
        this.name = value;
    }

    public String getDisplayName() {
        return getName();
    }

    @Override
    public void setCode(String value) {
        this.code = value;
    }

    public String getDisplayCode() {
        return getCode();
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
    public String getName() {
        return name;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public long getCount() {
        return count;
    }

}
