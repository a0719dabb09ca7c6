package com.badlogic.gdx.backends.android;

import android.content.Context;

import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;

/** Stands in for the Android backend's audio: sounds load and play as no-ops. */
public final class DefaultAndroidAudio extends MockAudio {
    public DefaultAndroidAudio(Context context, AndroidApplicationConfiguration config) {
    }
}
