/*
 * One emitter of a particle effect, made of its emitter, renderer and influencers, filled from the
 * "emitter", "renderer" and "influencers" JSON fields by read. write adds nothing, so specs only
 * go from file to object.
 */
package app.particles;

import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.graphics.g3d.particles.emitters.Emitter;

import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.graphics.g3d.particles.influencers.Influencer;

import com.badlogic.gdx.graphics.g3d.particles.renderers.ParticleControllerRenderer;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Array;

public final class EmitterSpec implements Json.Serializable {
    public Emitter emitter;
    public ParticleControllerRenderer<?, ?> renderer;
    public final Array<Influencer> influencers;

    public EmitterSpec() {
        new Matrix4();
        new Vector3(1.0f, 1.0f, 1.0f);
        // Ordered and backed by an Influencer[], starting capacity 3; read appends the parsed
        // influencers into it.
        this.influencers = new Array<>(true, 3, Influencer.class);
    }

    @Override
    public void write(Json json) {
        // effect files are only read
    }

    @Override
    public final void read(
            Json json, JsonValue node) {
        json.getClass();
        String name = json.readValue(String.class, null, node.get("name"));
        this.emitter = json.readValue(Emitter.class, null, node.get("emitter"));
        Array list = this.influencers;
        Array loaded = json.readValue(Array.class, Influencer.class, node.get("influencers"));
        list.getClass();
        // Appends rather than replaces, so existing influencers stay ahead of the new ones, and
        // loaded.size bounds the copy because items can have spare slots. A missing "influencers"
        // key yields null and a NullPointerException here.
        list.addAll(loaded.items, 0, loaded.size);
        this.renderer = json.readValue(ParticleControllerRenderer.class, null, node.get("renderer"));
    }
}
