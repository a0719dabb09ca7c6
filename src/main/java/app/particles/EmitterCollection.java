/*
 * Holds the ordered emitter specs that a particle effect file decodes into, and is the resource
 * type ParticleAssetLoader returns from loadSync. Its dispose frees nothing itself; it only
 * dereferences each emitter and influencer.
 */
package app.particles;

import com.badlogic.gdx.graphics.g3d.particles.influencers.Influencer;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public final class EmitterCollection implements Disposable {
    public final Array<EmitterSpec> emitters;

    public EmitterCollection() {
        // Ordered, starting capacity 3, and typed by EmitterSpec.class so the backing items array
        // is an EmitterSpec[].
        this.emitters = new Array<>(true, 3, EmitterSpec.class);
    }

    @Override
    public final void dispose() {
        Array<EmitterSpec> list = this.emitters;
        int size = list.size;
        for (int i = 0; i < size; i++) {
            EmitterSpec spec = list.get(i);
            spec.emitter.getClass();
            Array.ArrayIterator<Influencer> iterator = spec.influencers.iterator();
            while (iterator.hasNext()) {
                iterator.next().getClass();
            }
        }
    }
}
