/*
 * Realm-persisted contact record holding names, email, phone, a postal address split into street,
 * city, region, postal code and country, plus a website and notes. Values are read and written
 * through the accessor pairs declared by the proxy interface, and the getDisplay* helpers call
 * those accessors so that a managed proxy supplies the stored data.
 */
package com.drabelix.korean.model;

import io.realm.ContactRealmProxyInterface;
import io.realm.RealmObject;

public class Contact extends RealmObject implements ContactRealmProxyInterface {

    /**
     * Exposed only through getRowId and getDisplayRowId; this class declares no setter for it.
     */
    private long rowId;

    private String firstName;

    private String lastName;

    private String email;

    private String phone;

    /**
     * Each address part is stored as a separate String with no combined form, and each may be null
     * when not set.
     */
    private String street;

    private String city;

    private String region;

    private String postalCode;

    private String country;

    private String website;

    private String notes;

    private String level;

    // Setters

    @Override
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @Override
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Calls getLastName() instead of reading the field, so the value comes from the Realm proxy
     * when the object is managed.
     */
    public String getDisplayLastName() {
        return getLastName();
    }

    @Override
    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Uses the same indirection as getDisplayLastName, applied to the phone number.
     */
    public String getDisplayPhone() {
        return getPhone();
    }

    @Override
    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void setRegion(String region) {
        this.region = region;
    }

    @Override
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @Override
    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public void setWebsite(String website) {
        this.website = website;
    }

    @Override
    public void setNotes(String notes) {
        this.notes = notes;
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
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getStreet() {
        return street;
    }

    @Override
    public String getRegion() {
        return region;
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getWebsite() {
        return website;
    }

    @Override
    public String getNotes() {
        return notes;
    }

}
