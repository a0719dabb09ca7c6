/*
 * Abstract base for disposable, JSON-readable particle parts whose dispose, write and read all
 * leave the object unchanged. dispose is final, so subclasses cannot hook cleanup there, while
 * read can be overridden to load data. The static block runs once, on first class initialization.
 */
package app.particles;

import com.badlogic.gdx.math.Matrix4;

import com.badlogic.gdx.math.Matrix3;
import com.badlogic.gdx.math.Quaternion;
import com.badlogic.gdx.math.Vector3;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.Disposable;

public abstract class ParticleBootstrap implements Disposable, Json.Serializable {
    static {
        new Vector3();
        new Vector3();
        new Vector3();
        new Vector3();
        new Vector3();
        new Vector3();
        new Quaternion();
        new Quaternion();
        new Matrix3();
        new Matrix4();
    }

    @Override
    public final void dispose() {
    }

    @Override
    public void write(Json json) {
        // effect files are only read
    }

    @Override
    public void read(Json json, JsonValue node) {
    }
}
