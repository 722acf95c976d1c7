// Hand-written beside the Realm stand-in: the accessor interface that Realm's annotation
// tooling would generate for com.drabelix.korean.model.Contact.
package io.realm;

/**
 * Realm's generated proxy interfaces name accessors realmGet$x and realmSet$x, unlike these plain
 * getters.
 */
public interface ContactRealmProxyInterface {

    void setFirstName(String firstName);
    void setLastName(String lastName);
    void setEmail(String email);
    void setPhone(String phone);
    void setStreet(String street);
    void setCity(String city);
    void setRegion(String region);
    void setPostalCode(String postalCode);
    void setCountry(String country);
    void setWebsite(String website);
    void setNotes(String notes);
    long getRowId();
    String getFirstName();
    String getLastName();
    String getEmail();
    String getPhone();
    String getStreet();
    String getRegion();
    String getPostalCode();
    String getCity();
    String getCountry();
    String getWebsite();
    String getNotes();
}
