// Hand-written beside the Realm stand-in: the accessor interface that Realm's annotation
// tooling would generate for com.drabelix.korean.model.Article.
package io.realm;

public interface ArticleRealmProxyInterface {

    void setSortOrder(long value);
    void setTag(com.drabelix.korean.model.Tag value);
    void setTitle(String value);
    void setUrl(String value);
    long getRowId();
    String getTitle();
    String getUrl();
    com.drabelix.korean.model.Tag getTag();
    long getSortOrder();
}
