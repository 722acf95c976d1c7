/*
 * Realm-persisted record with heading, subheading, caption and footnote text, plus a link to an
 * owning Owner. Heading, subheading, caption and row id have getDisplay* helpers that read through
 * the accessors so a managed proxy supplies stored values; footnote and owner are reached only
 * through their plain getters.
 */
package com.drabelix.korean.model;

import io.realm.RealmObject;
import io.realm.SectionRealmProxyInterface;

public class Section extends RealmObject implements SectionRealmProxyInterface {

    private long rowId;

    private String heading;

    private String subheading;

    private String caption;

    private String footnote;

    /**
     * A single link to an Owner record; it is null when no owner has been assigned.
     */
    private Owner owner;

    // Setters


    @Override
    public void setOwner(Owner value) {
        owner = value;
    }

    @Override
    public void setHeading(String value) {
        heading = value;
    }

    public String getDisplayHeading() {
        return getHeading();
    }

    @Override
    public void setSubheading(String value) {
        subheading = value;
    }

    public String getDisplaySubheading() {
        return getSubheading();
    }

    @Override
    public void setCaption(String value) {
        caption = value;
    }

    public String getDisplayCaption() {
        return getCaption();
    }

    @Override
    public void setFootnote(String value) {
        footnote = value;
    }

    // Getters


    public long getDisplayRowId() {
        // Returns the same value as getRowId, read through the overridable accessor.
        return getRowId();
    }

    @Override
    public long getRowId() {
        return rowId;
    }

    @Override
    public String getHeading() {
        return heading;
    }

    @Override
    public String getSubheading() {
        return subheading;
    }

    @Override
    public String getCaption() {
        return caption;
    }

    @Override
    public String getFootnote() {
        return footnote;
    }

    @Override
    public Owner getOwner() {
        return owner;
    }

}
