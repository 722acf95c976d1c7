// Stand-in for the Realm database, whose native code cannot load on the JVM. The database file
// is plain UTF-8 JSON: one object whose keys are model simple class names and whose values are
// arrays of objects keyed by the model's field names (links are nested objects).
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Realm {

    private static Context applicationContext;

    private final JsonObject root;
    private final Gson gson = new Gson();

    private Realm(JsonObject root) {
        this.root = root;
    }

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required");
        }
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }

    /**
     * Unlike Realm, which opens its own binary file format and caches one reference-counted
     * instance per thread, this stub parses the file as JSON and builds a new instance on every
     * call, with no close().
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getInstance");
        }
        File file = new File(applicationContext.getFilesDir(), configuration.getName());
        try {
            if (!file.exists() && configuration.getAssetFile() != null) {
                copyAsset(configuration.getAssetFile(), file);
            }
            if (!file.exists()) {
                return new Realm(new JsonObject());
            }
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                JsonElement parsed = new JsonParser().parse(reader);
                if (!parsed.isJsonObject()) {
                    throw new IllegalStateException("Database file is not a JSON object: " + file);
                }
                return new Realm(parsed.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open database file " + file, e);
        }
    }

    private static void copyAsset(String assetFile, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create directory " + parent);
        }
        File partial = new File(target.getPath() + ".part");
        try (InputStream in = applicationContext.getAssets().open(assetFile);
             OutputStream out = new FileOutputStream(partial)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        }
        if (!partial.renameTo(target)) {
            partial.delete();
            throw new IOException("Cannot move asset copy to " + target);
        }
    }

    /**
     * Gson copies the objects out of the JSON, so unlike Realm's live managed objects, changes to
     * them are never stored.
     */
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> objects = new ArrayList<>();
        JsonElement rows = root.get(clazz.getSimpleName());
        if (rows != null && !rows.isJsonNull()) {
            if (!rows.isJsonArray()) {
                throw new IllegalStateException("Value for " + clazz.getSimpleName() + " is not an array");
            }
            for (JsonElement row : rows.getAsJsonArray()) {
                objects.add(gson.fromJson(row, clazz));
            }
        }
        return new RealmQuery<>(clazz, objects);
    }
}
