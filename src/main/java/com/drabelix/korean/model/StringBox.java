/*
 * Plain mutable holder for one String; unlike the other model types, it does not extend
 * RealmObject.
 */
package com.drabelix.korean.model;

public class StringBox {

    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
