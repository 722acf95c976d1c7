// Stand-in for Realm's RealmConfiguration: holds the database file name and the asset file the
// stand-in Realm seeds it from. The schema version is kept but not checked.
package io.realm;

public class RealmConfiguration {

    private final String name;
    private final long schemaVersion;
    private final String assetFile;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.assetFile = builder.assetFile;
    }

    String getName() {
        return name;
    }

    String getAssetFile() {
        return assetFile;
    }

    public static class Builder {

        private String name;
        private long schemaVersion;
        private String assetFile;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        public RealmConfiguration build() {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("RealmConfiguration needs a file name");
            }
            return new RealmConfiguration(this);
        }
    }
}
