package app.particles;

import config.RemoteConfig;

import files.FileRef;

import influencers.Influencer;

import loaders.AsyncLoader;

import loading.AssetRegistry;
import loading.AssetRequest;

import paths.PathResolver;

import platform.AppHolder;

import utils.JsonMapper;
import utils.KeyValueMap;
import utils.ObjectList;

/**
 * Two-phase loader: dependencies parses the effect and parks it under its file name, loadSync
 * takes it back out and returns its resource.
 */
public final class ParticleAssetLoader extends AsyncLoader {
    public final ObjectList<KeyValueMap.Entry<String, ParticleEffectData<EmitterCollection>>> pendingLoads;

    public static final class LoaderParameters extends RemoteConfig {
    }

    public ParticleAssetLoader(PathResolver resolver) {
        super(resolver);
        this.pendingLoads = new ObjectList<>();
    }

    @Override
    public final ObjectList dependencies(String fileName, FileRef file, RemoteConfig parameters) {
        ObjectList.Iter iterator;
        LoaderParameters loaderParameters = (LoaderParameters) parameters;
        ParticleEffectData effectData = (ParticleEffectData) new JsonMapper().fromJson(file, ParticleEffectData.class);
        // dependencies and loadSync both change pendingLoads, so every access holds its monitor.
        synchronized (this.pendingLoads) {
            KeyValueMap.Entry<String, ParticleEffectData<EmitterCollection>> entry = new KeyValueMap.Entry<>();
            entry.key = fileName;
            entry.value = effectData;
            this.pendingLoads.add(entry);
            iterator = effectData.assets.iterator();
        }
        ObjectList dependencies = new ObjectList();
        while (iterator.hasNext()) {
            ParticleEffectData.AssetEntry next = (ParticleEffectData.AssetEntry) iterator.next();
            // assets that don't resolve are looked up next to the effect file
            if (!resolve(next.filename).exists()) {
                // Example: a missing "tex/spark.png" listed in "fx/boom.p" becomes "fx/spark.png";
                // AppHolder.files must already be set.
                next.filename = file.parent().child(AppHolder.files.handle(next.filename).file.getName()).path();
            }
            AssetRequest request;
            String path = next.filename;
            Class type = next.type;
            // Only nested EmitterCollection dependencies inherit the loader parameters; other
            // asset types load with defaults.
            if (type == EmitterCollection.class) {
                request = new AssetRequest<>(path, type, loaderParameters);
            } else {
                request = new AssetRequest<>(path, type, null);
            }
            dependencies.add(request);
        }
        return dependencies;
    }

    @Override
    public final void loadAsync(String fileName, FileRef file, RemoteConfig parameters) {
        LoaderParameters loaderParameters = (LoaderParameters) parameters;
    }

    @Override
    public final Object loadSync(AssetRegistry registry, String fileName, FileRef file, RemoteConfig parameters) {
        EmitterSpec spec;
        LoaderParameters loaderParameters = (LoaderParameters) parameters;
        ParticleEffectData effectData = null;
        // Takes and removes the first parked entry with this file name, so each dependencies call
        // pairs with one loadSync; if none matches, effectData stays null and the resource access
        // throws.
        synchronized (this.pendingLoads) {
            int i = 0;
            while (true) {
                ObjectList<KeyValueMap.Entry<String, ParticleEffectData<EmitterCollection>>> loads = this.pendingLoads;
                if (i < loads.size) {
                    KeyValueMap.Entry<String, ParticleEffectData<EmitterCollection>> entry = loads.get(i);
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
        ObjectList.Iter<EmitterSpec> specs = ((EmitterCollection) effectData.resource).emitters.iterator();
        while (specs.hasNext()) {
            spec = specs.next();
            // Every emitter, influencer and renderer must be non-null or this throws
            // NullPointerException.
            spec.emitter.getClass();
            ObjectList.Iter<Influencer> influencerIterator = spec.influencers.iterator();
            while (influencerIterator.hasNext()) {
                influencerIterator.next().getClass();
            }
            spec.renderer.getClass();
        }
        if (loaderParameters != null) {
            ObjectList.Iter<EmitterSpec> remaining = ((EmitterCollection) effectData.resource).emitters.iterator();
            if (remaining.hasNext()) {
                EmitterSpec first = remaining.next();
                throw null;
            }
        }
        // Returns the collection object that was parsed, not a copy.
        return (EmitterCollection) effectData.resource;
    }
}
