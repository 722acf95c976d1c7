/*
 * Realm-persisted record holding caption and detail text with a row id. getDisplayCaption and
 * getDisplayDetail read through the accessors so a managed proxy supplies the stored values, while
 * the id is read only via getRowId.
 */
package com.drabelix.korean.model;

import io.realm.RealmObject;
import io.realm.SnippetRealmProxyInterface;

public class Snippet extends RealmObject implements SnippetRealmProxyInterface {

    private long rowId;

    private String caption;

    private String detail;

    // Setters

    @Override
    public void setCaption(String value) {
        caption = value;
    }

    public String getDisplayCaption() {
        return getCaption();
    }

    @Override
    public void setDetail(String value) {
        detail = value;
    }

    public String getDisplayDetail() {
        return getDetail();
    }

    // Getters

    @Override
    public long getRowId() {
        return rowId;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    @Override
    public String getDetail() {
        return detail;
    }

}
