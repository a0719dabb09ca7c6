package app.particles;

import influencers.Influencer;

import utils.ObjectList;
import utils.Releasable;

/**
 * Holds the emitter specs of one particle effect; ParticleAssetLoader returns it as the effect's
 * resource.
 */
public final class EmitterCollection implements Releasable {
    public final ObjectList<EmitterSpec> emitters;

    public EmitterCollection() {
        this.emitters = new ObjectList<>(true, 3, EmitterSpec.class);
    }

    @Override
    public final void release() {
        // The size is read once, so specs must not be added or removed during release; a spec with
        // a null emitter throws.
        ObjectList<EmitterSpec> list = this.emitters;
        int size = list.size;
        for (int i = 0; i < size; i++) {
            EmitterSpec spec = list.get(i);
            spec.emitter.getClass();
            ObjectList.Iter<Influencer> iterator = spec.influencers.iterator();
            while (iterator.hasNext()) {
                iterator.next().getClass();
            }
        }
    }
}
