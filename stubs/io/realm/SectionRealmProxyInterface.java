// Hand-written beside the Realm stand-in: the accessor interface that Realm's annotation
// tooling would generate for com.drabelix.korean.model.Section.
package io.realm;

public interface SectionRealmProxyInterface {

    void setOwner(com.drabelix.korean.model.Owner value);
    void setHeading(String value);
    void setSubheading(String value);
    void setCaption(String value);
    void setFootnote(String value);
    long getRowId();
    String getHeading();
    String getSubheading();
    String getCaption();
    String getFootnote();
    com.drabelix.korean.model.Owner getOwner();
}
