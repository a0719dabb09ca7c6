/*
 * Picks an EGL config for a GLSurfaceView by asking EGL for every config with at least 4 bits per
 * colour channel and the ES 2 renderable bit, then ranking those with a depth buffer of 16 bits or
 * more. Every attribute lookup goes through findConfigAttrib, which writes into the shared mValue
 * array and reads it back at once.
 */
package com.badlogic.gdx.backends.android.surfaceview;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Chooses an OpenGL ES 2 config with at least a 16 bit depth buffer.
 */
public final class GdxEglConfigChooser implements GLSurfaceView.EGLConfigChooser {

    /**
     * One-element output buffer reused by every attribute query.
     */
    public final int[] mValue = new int[1];

    /**
     * Returns 0 when the query fails, so a failed depth lookup drops the config at the 16-bit
     * depth test.
     */
    public int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        int[] value = mValue;
        if (egl.eglGetConfigAttrib(display, config, attribute, value)) {
            return value[0];
        }
        return 0;
    }

    public GdxEglConfigChooser() {
    }

    /**
     * Key/value pairs ending in EGL_NONE; the colour sizes are minimums, so both 5:6:5 and 8:8:8
     * configs match.
     */
    public final int[] mConfigAttribs = new int[]{
            EGL10.EGL_RED_SIZE, 4,
            EGL10.EGL_GREEN_SIZE, 4,
            EGL10.EGL_BLUE_SIZE, 4,
            // EGL_OPENGL_ES2_BIT
            EGL10.EGL_RENDERABLE_TYPE, 4,
            EGL10.EGL_NONE
    };

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        // Among configs with at least 16 bits depth, prefer in this order:
        // a multisampled or coverage sampled 8:8:8 RGB config, the first 8:8:8 RGB config,
        // the first 5:6:5 RGB config.

        // Get the number of configs
        int[] num_config = new int[1];
        // Passing a null array makes this first call only count the matches into num_config.
        egl.eglChooseConfig(display, mConfigAttribs, null, 0, num_config);
        int numConfigs = num_config[0];

        if (numConfigs <= 0) {
            throw new IllegalArgumentException("No configs match configSpec");
        }

        // Allocate then read the array of configs
        EGLConfig[] configs = new EGLConfig[numConfigs];
        // The second call fills the array sized from the count.
        egl.eglChooseConfig(display, mConfigAttribs, configs, numConfigs, num_config);

        EGLConfig bestConfig = null;
        EGLConfig bestRGBConfig = null;
        EGLConfig config = null;
        for (int i = 0; i < numConfigs; i++) {
            EGLConfig candidate = configs[i];
            int d = findConfigAttrib(egl, display, candidate, EGL10.EGL_DEPTH_SIZE);
            int s = findConfigAttrib(egl, display, candidate, EGL10.EGL_STENCIL_SIZE);
            if (d >= 16 && s >= 0) {

                int r = findConfigAttrib(egl, display, candidate, EGL10.EGL_RED_SIZE);
                int g = findConfigAttrib(egl, display, candidate, EGL10.EGL_GREEN_SIZE);
                int b = findConfigAttrib(egl, display, candidate, EGL10.EGL_BLUE_SIZE);
                int a = findConfigAttrib(egl, display, candidate, EGL10.EGL_ALPHA_SIZE);
                // Only the first 5:6:5 config without alpha is kept, as the last fallback.
                if (bestRGBConfig == null && r == 5 && g == 6 && b == 5 && a == 0) {
                    bestRGBConfig = candidate;
                }
                // The first 8:8:8 config without alpha is kept as the fallback before 5:6:5.
                if (config == null && r == 8 && g == 8 && b == 8 && a == 0) {
                    config = candidate;
                }

                int sampleBuffers = findConfigAttrib(egl, display, candidate, EGL10.EGL_SAMPLE_BUFFERS);
                int samples = findConfigAttrib(egl, display, candidate, EGL10.EGL_SAMPLES);
                // A multisampled 8:8:8 config wins; otherwise the NV coverage sampling attributes
                // are checked for the same colour layout.
                if (bestConfig == null && sampleBuffers == 1 && samples >= 0 && r == 8 && g == 8 && b == 8 && a == 0) {
                    bestConfig = candidate;
                } else {
                    // EGL_COVERAGE_BUFFERS_NV and EGL_COVERAGE_SAMPLES_NV
                    int coverageBuffers = findConfigAttrib(egl, display, candidate, 0x30E0);
                    int coverageSamples = findConfigAttrib(egl, display, candidate, 0x30E1);
                    if (bestConfig == null && coverageBuffers == 1 && coverageSamples >= 0 && r == 8 && g == 8 && b == 8 && a == 0) {
                        bestConfig = candidate;
                    }
                }
            }
        }

        // For example, with configs [5:6:5, plain 8:8:8, multisampled 8:8:8] the third is
        // returned; without it the second; with only the first, the first; with no config passing
        // the depth test, null.
        if (bestConfig == null) {
            if (config != null) {
                bestConfig = config;
            } else {
                bestConfig = bestRGBConfig;
            }
        }
        return bestConfig;
    }
}
