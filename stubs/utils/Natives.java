package utils;

import com.badlogic.gdx.utils.GdxNativesLoader;

/** Stands in for the Android backend's native library loading: loads gdx's natives for this JVM. */
public final class Natives {
    public static void load() {
        GdxNativesLoader.load();
    }
}
