/*
 * Reads and writes the settings held in three preference stores: ext, int and sdk. The static
 * getters parse int-store strings and fall back to a default. applyUpdate writes a server update
 * into the ext and int stores and records times in the sdk store. It then notifies both the main
 * thread and registered listeners. The callbacks object gives the ads host read access to ext
 * settings and lets it register runnables that run after each update.
 */
package app.ads3;

import app.ads.AdHost;
import app.common.AppBrainPrefs;
import app.common.PrefsEditor;
import app.common.PrefsStore;
import app.common.UiUtils;
import proto.PrefEntry;
import proto.PrefUpdate;
import protoruntime.ProtoUtil;

import java.util.ArrayList;

/**
 * Class for storing and loading remote settings.
 */
public final class RemoteSettings {

  public interface Listener {
    public void onChanged();
  }

  /** Settings access and listener registration for the ads host. */
  public final AdHost callbacks = new AdHost() {
    // Despite its name, this does not run the runnable now. It wraps it in a SafeListener and
    // registers it, so it runs after every later applyUpdate.
    @Override
    public final void runOnUi(Runnable r) {
      SafeListener listener = new SafeListener(r);
      synchronized (listeners) {
        listeners.add(listener);
      }
    }

    @Override
    public final String getSettingOr(String key, String or) {
     return AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.extPrefs).getString(key, or);
    }

    @Override
    public final String getSetting(String key) {
      return AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.extPrefs).getString(key, null);
    }

    @Override
    public final long getTime() {
      return remoteSettingsLoadTime;
    }
  };

  /** The time that the remote settings were last loaded. */
  public volatile long remoteSettingsLoadTime;
  /**
   * Set to the current time on every applyUpdate and persisted under "last_rec_prf".
   */
  public volatile long lastRecordTime;
  /**
   * Guarded by its own lock; registration and the copy made in applyUpdate both synchronize on it.
   */
  public final ArrayList<Listener> listeners = new ArrayList<Listener>();

  /**
   * Both times are loaded from the sdk store and are 0 when nothing has been saved yet.
   */
  public RemoteSettings() {
    AppBrainPrefs appPrefs = AppBrainPrefs.INSTANCE;
    remoteSettingsLoadTime = AppBrainPrefs.PrefsHolder.getPrefs(appPrefs.sdkPrefs).getLong("remsetlut", 0);
    lastRecordTime = AppBrainPrefs.PrefsHolder.getPrefs(appPrefs.sdkPrefs).getLong("last_rec_prf", 0);
  }

  /**
   * Note the argument order: default first, then key. A missing key or a value like "abc" both
   * yield the default.
   */
  public static int getInt(int defaultValue, String key) {
    String value = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.intPrefs).getString(key, null);
    if (value == null) {
      return defaultValue;
    }
    try {
      return Integer.parseInt(value);
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  public static double getDouble(String key, double defaultValue) {
    String value = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.intPrefs).getString(key, null);
    if (value == null) {
      return defaultValue;
    }
    try {
      return Double.parseDouble(value);
    } catch (Exception e) {
      return defaultValue;
    }
  }

  public static long getLong(String key, long defaultValue) {
    String value = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.intPrefs).getString(key, null);
    if (value == null) {
      return defaultValue;
    }
    try {
      return Long.parseLong(value);
    } catch (Throwable e) {
      return defaultValue;
    }
  }

  public static String getString(String key, String defaultValue) {
    return AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.intPrefs).getString(key, defaultValue);
  }

  public static PrefsStore getPrefs() { return AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs); }

  /**
   * Reads the current sdk-store int (0 if absent) and writes it back plus one, so an absent key
   * becomes 1.
   */
  public static void incrementCounter(String key) {
    PrefsStore prefs = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs);
    PrefsEditor editor = new PrefsEditor(prefs);
    int value = prefs.getInt(0, key);
    editor.putInt(key, value + 1);
    AppBrainPrefs.applyEdits(editor);
  }

  /**
   * Each store is edited only when the update asks to clear it or carries entries. Clearing
   * happens before the entries, so an update can replace a store's whole content.
   */
  public final void applyUpdate(PrefUpdate update) {
    if (((update.bitField0_ & 2) == 2 && update.clearExt_)
        || update.extEntries_.size() > 0) {
      PrefsStore prefs = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.extPrefs);
      PrefsEditor editor = new PrefsEditor(prefs);
      if ((update.bitField0_ & 2) == 2 && update.clearExt_) {
        editor.clear();
      }
      applyEntries(update.extEntries_, editor);
      AppBrainPrefs.applyEdits(editor);
    }
    if (((update.bitField0_ & 1) == 1 && update.clearInt_)
        || update.intEntries_.size() > 0) {
      PrefsStore prefs = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.intPrefs);
      PrefsEditor editor = new PrefsEditor(prefs);
      if ((update.bitField0_ & 1) == 1 && update.clearInt_) {
        editor.clear();
      }
      applyEntries(update.intEntries_, editor);
      AppBrainPrefs.applyEdits(editor);
    }
    PrefsStore prefs = AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs);
    // now and lastRecordTime share one clock reading, so a reset load time equals the record time.
    long now = lastRecordTime = System.currentTimeMillis();
    PrefsEditor editor = new PrefsEditor(prefs);
    editor.putLong("last_rec_prf", lastRecordTime);
    // The load time that the host sees through getTime changes only when the update asks for it.
    if (update.resetLookup_) {
      remoteSettingsLoadTime = now;
      editor.putLong("remsetlut", remoteSettingsLoadTime);
    }
    editor.apply();

    // The main thread is notified first, and registered listeners are then called on the current
    // thread.
    UiUtils.postToMain(new SettingsChangedTask());

    ArrayList<Listener> listenersCopy;
    // Listeners are called from a copy outside the lock, so a listener that registers another does
    // not deadlock or disturb the loop.
    synchronized (listeners) {
      listenersCopy = new ArrayList<RemoteSettings.Listener>(listeners);
    }
    for (Listener l : listenersCopy) {
      l.onChanged();
    }
  }

  public static void applyEntries(ProtoUtil.ProtoList<PrefEntry> entries, PrefsEditor e) {
    for (PrefEntry pe : entries) {
      // An entry counts as deleted only when its presence bit 4 is set and the flag is true.
      // Otherwise its value is written as a string.
      if ((pe.bitField0_ & 4) == 4 && pe.deleted_) {
        e.remove(pe.key_);
      } else {
        e.putString(pe.key_, pe.value_);
      }
    }
  }

  /**
   * Built on first use; AppBrainPrefs.INSTANCE must already be set by then.
   */
  public static final class Holder {
    public static final RemoteSettings INSTANCE = new RemoteSettings();
    /** Reading it makes sure the settings are built. */
    public static final Holder instance = new Holder();
  }
}
