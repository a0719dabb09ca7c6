package app.particles;

import config.RemoteConfig;

import java.lang.reflect.Array;

import reflection.ClassLookupException;

import text.Strings;

import utils.IntList;
import utils.JsonMapper;
import utils.JsonNode;
import utils.JsonReadException;
import utils.KeyValueMap;
import utils.ObjectList;

/**
 * A parsed particle-effect file: the assets it depends on and the resource read from the
 * "resource" key.
 */
public final class ParticleEffectData<T> implements JsonMapper.Readable {
    public T resource;
    public final ObjectList<AssetEntry> assets;

    public static final class IndexedData implements JsonMapper.Readable {
        public final IntList indices;

        public IndexedData() {
            new KeyValueMap();
            this.indices = new IntList();
        }

        @Override
        public final void read(
                JsonMapper json, JsonNode node) {
            int[] values;
            json.getClass();
            KeyValueMap data = json.readValue(KeyValueMap.class, null, node.get("data"));
            JsonNode indicesNode = node.get("indices");
            values = json.readValue(int[].class, null, indicesNode);
            IntList list = this.indices;
            list.getClass();
            int oldSize = list.size;
            int[] items = list.items;
            int length = values.length;
            int newSize = oldSize + length;
            // New capacity is the largest of 8, the needed size and size times 1.75; e.g. size 8,
            // capacity 8, 4 new values gives max(8, 12, 14) = 14.
            if (newSize > items.length) {
                items = list.resize(Math.max(Math.max(8, newSize), (int) (list.size * 1.75f)));
            }
            // Indices are appended after the existing ones, so repeated reads accumulate.
            list.size += length;
            System.arraycopy(values, 0, items, oldSize, length);
        }
    }

    public static final class AssetEntry<T> implements JsonMapper.Readable {
        public String filename;
        public Class<T> type;

        @Override
        public final void read(JsonMapper json, JsonNode node) {
            json.getClass();
            this.filename = json.readValue(String.class, null, node.get("filename"));
            String typeName = json.readValue(String.class, null, node.get("type"));
            try {
                // An unknown class name surfaces as JsonReadException naming the class.
                this.type = RemoteConfig.classForName(typeName);
            } catch (ClassLookupException e) {
                throw new JsonReadException(Strings.concat("Class not found: ", typeName), e);
            }
        }
    }

    public ParticleEffectData() {
        new KeyValueMap();
        IndexedData[] indexedDataArr = (IndexedData[]) Array.newInstance(IndexedData.class, 3);
        this.assets = new ObjectList<>();
    }

    @Override
    public final void read(JsonMapper json, JsonNode node) {
        json.getClass();
        KeyValueMap.Entries entries = json.readValue(KeyValueMap.class, null, node.get("unique")).entries();
        entries.getClass();
        // Every value under "unique" and "data" must be IndexedData, or the cast fails.
        while (entries.hasNext()) {
            ((IndexedData) ((KeyValueMap.Entry) entries.next()).value).getClass();
        }
        ObjectList.Iter dataIterator = json.readValue(ObjectList.class, IndexedData.class, node.get("data")).iterator();
        while (dataIterator.hasNext()) {
            ((IndexedData) dataIterator.next()).getClass();
        }
        ObjectList list = this.assets;
        ObjectList loaded = json.readValue(ObjectList.class, AssetEntry.class, node.get("assets"));
        list.getClass();
        // Assets are appended, not replaced.
        list.addAll(loaded.items, 0, loaded.size);
        // No type is passed, so the mapper alone decides the resource's class.
        this.resource = json.readValue(null, null, node.get("resource"));
    }
}
