// Hand-written beside the Realm stand-in: the accessor interface that Realm's annotation
// tooling would generate for com.drabelix.korean.model.Snippet.
package io.realm;

public interface SnippetRealmProxyInterface {

    void setCaption(String value);
    void setDetail(String value);
    long getRowId();
    String getCaption();
    String getDetail();
}
