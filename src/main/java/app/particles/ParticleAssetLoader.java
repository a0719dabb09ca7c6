/*
 * Loads a particle effect file for libGDX's AssetManager in two stages that share pendingLoads.
 * getDependencies parses the file into a ParticleEffectData, parks it under its file name and
 * turns its asset list into dependency descriptors. loadSync later removes that parked entry and
 * returns its EmitterCollection resource. getDependencies must therefore run for a file before
 * loadSync does.
 */
package app.particles;

import com.badlogic.gdx.assets.AssetLoaderParameters;

import com.badlogic.gdx.files.FileHandle;

import com.badlogic.gdx.graphics.g3d.particles.influencers.Influencer;

import com.badlogic.gdx.assets.loaders.AsynchronousAssetLoader;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.AssetDescriptor;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Array;

public final class ParticleAssetLoader extends AsynchronousAssetLoader {
    /**
     * Parsed effects waiting between the two stages, keyed by file name; every access synchronizes
     * on this array because the stages can run on different threads.
     */
    public final Array<ObjectMap.Entry<String, ParticleEffectData<EmitterCollection>>> pendingLoads;

    /**
     * Has no fields; loadSync only checks whether it is null, and getDependencies forwards it to
     * nested EmitterCollection dependencies.
     */
    public static final class LoaderParameters extends AssetLoaderParameters {
    }

    public ParticleAssetLoader(FileHandleResolver resolver) {
        super(resolver);
        this.pendingLoads = new Array<>();
    }

    @Override
    public final Array getDependencies(String fileName, FileHandle file, AssetLoaderParameters parameters) {
        Array.ArrayIterator iterator;
        LoaderParameters loaderParameters = (LoaderParameters) parameters;
        // The whole file is parsed here; a missing file or malformed JSON throws out of
        // getDependencies before anything is parked.
        ParticleEffectData effectData = (ParticleEffectData) new Json().fromJson(ParticleEffectData.class, file);
        synchronized (this.pendingLoads) {
            ObjectMap.Entry<String, ParticleEffectData<EmitterCollection>> entry = new ObjectMap.Entry<>();
            entry.key = fileName;
            entry.value = effectData;
            // A second load of the same file name adds a separate entry; loadSync takes the
            // earliest match.
            this.pendingLoads.add(entry);
            iterator = effectData.assets.iterator();
        }
        Array dependencies = new Array();
        while (iterator.hasNext()) {
            ParticleEffectData.AssetEntry next = (ParticleEffectData.AssetEntry) iterator.next();
            // assets that don't resolve are looked up next to the effect file
            if (!resolve(next.filename).exists()) {
                // Example: a missing "tex/spark.png" listed in "fx/boom.p" becomes "fx/spark.png";
                // Gdx.files must already be set.
                next.filename = file.parent().child(Gdx.files.internal(next.filename).file().getName()).path();
            }
            AssetDescriptor request;
            String path = next.filename;
            Class type = next.type;
            // Only nested EmitterCollection assets get this loader's parameters; every other type
            // gets null parameters for its own loader.
            if (type == EmitterCollection.class) {
                request = new AssetDescriptor<>(path, type, loaderParameters);
            } else {
                request = new AssetDescriptor<>(path, type, null);
            }
            dependencies.add(request);
        }
        return dependencies;
    }

    @Override
    public final void loadAsync(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters parameters) {
        LoaderParameters loaderParameters = (LoaderParameters) parameters;
    }

    @Override
    public final Object loadSync(AssetManager registry, String fileName, FileHandle file, AssetLoaderParameters parameters) {
        EmitterSpec spec;
        LoaderParameters loaderParameters = (LoaderParameters) parameters;
        ParticleEffectData effectData = null;
        // Linear scan for the first entry whose key equals fileName, removed so each parsed entry
        // is consumed once. If none matches, effectData stays null and the dereference below
        // throws NullPointerException.
        synchronized (this.pendingLoads) {
            int i = 0;
            while (true) {
                Array<ObjectMap.Entry<String, ParticleEffectData<EmitterCollection>>> loads = this.pendingLoads;
                if (i < loads.size) {
                    ObjectMap.Entry<String, ParticleEffectData<EmitterCollection>> entry = loads.get(i);
                    if (!((String) entry.key).equals(fileName)) {
                        i++;
                    } else {
                        effectData = entry.value;
                        this.pendingLoads.removeIndex(i);
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Dereferences every spec's emitter, influencers and renderer, so a spec missing any of
        // them throws NullPointerException; a resource of another type fails the cast with
        // ClassCastException.
        Array.ArrayIterator<EmitterSpec> specs = ((EmitterCollection) effectData.resource).emitters.iterator();
        while (specs.hasNext()) {
            spec = specs.next();
            spec.emitter.getClass();
            Array.ArrayIterator<Influencer> influencerIterator = spec.influencers.iterator();
            while (influencerIterator.hasNext()) {
                influencerIterator.next().getClass();
            }
            spec.renderer.getClass();
        }
        if (loaderParameters != null) {
            Array.ArrayIterator<EmitterSpec> remaining = ((EmitterCollection) effectData.resource).emitters.iterator();
            if (remaining.hasNext()) {
                EmitterSpec first = remaining.next();
                throw null;
            }
        }
        // Returns the same instance parsed in getDependencies, not a copy.
        return (EmitterCollection) effectData.resource;
    }
}
