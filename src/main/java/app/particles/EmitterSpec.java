package app.particles;

import com.badlogic.gdx.math.Matrix4;

import emitters.Emitter;

import geom.Vec3;

import influencers.Influencer;

import renderers.Renderer;

import utils.JsonMapper;
import utils.JsonNode;
import utils.ObjectList;

/**
 * One emitter definition read from JSON: the emitter, its renderer and its influencers.
 */
public final class EmitterSpec implements JsonMapper.Readable {
    public Emitter emitter;
    public Renderer<?, ?> renderer;
    public final ObjectList<Influencer> influencers;

    public EmitterSpec() {
        new Matrix4();
        new Vec3(1.0f, 1.0f, 1.0f);
        this.influencers = new ObjectList<>(true, 3, Influencer.class);
    }

    @Override
    public final void read(
            JsonMapper json, JsonNode node) {
        json.getClass();
        String name = json.readValue(String.class, null, node.get("name"));
        this.emitter = json.readValue(Emitter.class, null, node.get("emitter"));
        ObjectList list = this.influencers;
        ObjectList loaded = json.readValue(ObjectList.class, Influencer.class, node.get("influencers"));
        list.getClass();
        // Loaded influencers are appended to the existing list, so reading twice into the same
        // spec repeats them.
        list.addAll(loaded.items, 0, loaded.size);
        this.renderer = json.readValue(Renderer.class, null, node.get("renderer"));
    }
}
