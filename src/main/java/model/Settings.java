package model;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The game's preferences (sound, hints, quick-game options, nickname). */
public final class Settings {
    public final SharedPreferences preferences;

    public Settings(Activity activity) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }
}
