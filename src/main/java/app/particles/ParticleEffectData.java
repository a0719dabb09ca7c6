/*
 * Top-level JSON model of a particle effect file: read appends the file's dependency list to
 * assets and decodes the effect object into resource, while write emits nothing.
 * ParticleAssetLoader parses one of these in getDependencies, turns assets into dependency
 * requests and later returns resource. The "unique" and "data" sections are parsed as IndexedData
 * entries.
 */
package app.particles;

import com.badlogic.gdx.utils.reflect.ClassReflection;

import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.utils.reflect.ReflectionException;

import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.SerializationException;
import com.badlogic.gdx.utils.ObjectMap;

public final class ParticleEffectData<T> implements Json.Serializable {
    /**
     * Read with no declared type, so its class comes from the type named in the JSON itself;
     * ParticleAssetLoader casts it to EmitterCollection.
     */
    public T resource;
    public final Array<AssetEntry> assets;

    public static final class IndexedData implements Json.Serializable {
        public final IntArray indices;

        public IndexedData() {
            new ObjectMap();
            this.indices = new IntArray();
        }

        @Override
        public void write(Json json) {
            // effect files are only read
        }

        @Override
        public final void read(
                Json json, JsonValue node) {
            int[] values;
            json.getClass();
            ObjectMap data = json.readValue(ObjectMap.class, null, node.get("data"));
            JsonValue indicesNode = node.get("indices");
            // A missing "indices" key yields null and a NullPointerException at values.length.
            values = json.readValue(int[].class, null, indicesNode);
            IntArray list = this.indices;
            list.getClass();
            int oldSize = list.size;
            int[] items = list.items;
            int length = values.length;
            // Grows only when the new values do not fit: with 2 stored, capacity 4 and 5 incoming,
            // newSize 7 exceeds 4, so ensureCapacity(5) makes room; size then goes from 2 to 7 and
            // the values land from index 2.
            int newSize = oldSize + length;
            if (newSize > items.length) {
                items = list.ensureCapacity(length);
            }
            list.size += length;
            System.arraycopy(values, 0, items, oldSize, length);
        }
    }

    /**
     * One dependency: a file path, which ParticleAssetLoader rewrites when it does not resolve,
     * and the class AssetManager should load it as.
     */
    public static final class AssetEntry<T> implements Json.Serializable {
        public String filename;
        public Class<T> type;

        @Override
        public void write(Json json) {
            // effect files are only read
        }

        @Override
        public final void read(Json json, JsonValue node) {
            json.getClass();
            this.filename = json.readValue(String.class, null, node.get("filename"));
            String typeName = json.readValue(String.class, null, node.get("type"));
            try {
                // An unknown class name becomes a SerializationException carrying that name, which
                // aborts parsing of the whole effect file.
                this.type = ClassReflection.forName(typeName);
            } catch (ReflectionException e) {
                throw new SerializationException("Class not found: " + typeName, e);
            }
        }
    }

    public ParticleEffectData() {
        new ObjectMap();
        IndexedData[] indexedDataArr = (IndexedData[]) java.lang.reflect.Array.newInstance(IndexedData.class, 3);
        this.assets = new Array<>();
    }

    @Override
    public void write(Json json) {
        // effect files are only read
    }

    @Override
    public final void read(Json json, JsonValue node) {
        json.getClass();
        ObjectMap.Entries entries = json.readValue(ObjectMap.class, null, node.get("unique")).entries();
        entries.getClass();
        while (entries.hasNext()) {
            ((IndexedData) ((ObjectMap.Entry) entries.next()).value).getClass();
        }
        Array.ArrayIterator dataIterator = json.readValue(Array.class, IndexedData.class, node.get("data")).iterator();
        while (dataIterator.hasNext()) {
            ((IndexedData) dataIterator.next()).getClass();
        }
        Array list = this.assets;
        Array loaded = json.readValue(Array.class, AssetEntry.class, node.get("assets"));
        list.getClass();
        // Appends to assets, keeping earlier entries; only loaded.size items are copied.
        list.addAll(loaded.items, 0, loaded.size);
        this.resource = json.readValue(null, node.get("resource"));
    }
}
