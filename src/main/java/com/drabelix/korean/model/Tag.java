/*
 * Realm-persisted label with a row id, linked from Article as its tag. Only the label has a
 * setter, so rowId is read-only through this class.
 */
package com.drabelix.korean.model;

import io.realm.RealmObject;
import io.realm.TagRealmProxyInterface;

public class Tag extends RealmObject implements TagRealmProxyInterface {

    private long rowId;

    private String label;

    // Setters

    @Override
    public void setLabel(String value) {
        label = value;
    }

    // Getters

    @Override
    public long getRowId() {
        return rowId;
    }

    @Override
    public String getLabel() {
        return label;
    }
}
