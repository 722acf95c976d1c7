/*
 * Realm-persisted record with a row id, a sort order, a URL, a title and a link to one Tag. The
 * getDisplay* methods call the accessors rather than reading fields, so when Realm overrides those
 * accessors on a managed object, they still return the stored values. rowId has a getter but no
 * setter in this class.
 */
package com.drabelix.korean.model;

import io.realm.ArticleRealmProxyInterface;
import io.realm.RealmObject;

public class Article extends RealmObject implements ArticleRealmProxyInterface {

    private long rowId;

    private long sortOrder;

    private String url;

    private String title;

    /**
     * A single link to a Tag record; it holds null when no tag has been set.
     */
    private Tag tag;

    // Setters

    @Override
    public void setSortOrder(long value) {
        sortOrder = value;
    }

    @Override
    public void setTag(Tag value) {
        tag = value;
    }

    @Override
    public void setTitle(String value) {
        title = value;
    }

    public String getDisplayTitle() {
        return getTitle();
    }

    @Override
    public void setUrl(String value) {
        url = value;
    }

    public String getDisplayUrl() {
        return getUrl();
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
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Tag getTag() {
        return tag;
    }

    @Override
    public long getSortOrder() {
        return sortOrder;
    }
}
