package backend;

import android.content.Context;

import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;

/** Stands in for the Android backend's audio: sounds load and play as no-ops. */
public final class HostAudio extends MockAudio {
    public HostAudio(Context context, HostConfig config) {
    }
}
