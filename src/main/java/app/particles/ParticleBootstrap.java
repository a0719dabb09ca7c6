package app.particles;

import com.badlogic.gdx.math.Matrix4;

import geom.Bounds;
import geom.Rotation;
import geom.Vec3;

import utils.JsonMapper;
import utils.JsonNode;
import utils.Releasable;

/**
 * Base type whose release and read do nothing; subclasses that carry JSON state override read.
 */
public abstract class ParticleBootstrap implements Releasable, JsonMapper.Readable {
    static {
        new Vec3();
        new Vec3();
        new Vec3();
        new Vec3();
        new Vec3();
        new Vec3();
        new Rotation();
        new Rotation();
        new Bounds();
        new Matrix4();
    }

    @Override
    public final void release() {
    }

    @Override
    public void read(JsonMapper json, JsonNode node) {
    }
}
