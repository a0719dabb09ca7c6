/*
 * Completes a refresh of a CachedValue. Under the same lock RefreshTask takes, it updates the
 * value in memory and stores it with the current time. It applies the edit on the main thread or
 * commits it elsewhere. Clearing refreshing last lets RefreshTask start a new fetch once this one
 * has been recorded.
 */
package app.common;

public final class ValueWriter<T> implements ValueCallback<T> {
    public final CachedValue target;

    public ValueWriter(CachedValue target) {
        this.target = target;
    }

    @Override
public final void accept(T obj) {
        CachedValue target = this.target;
        synchronized (target) {
            PrefsEditor editor =
                    new PrefsEditor(AppBrainPrefs.PrefsHolder.getPrefs(AppBrainPrefs.INSTANCE.sdkPrefs));
            target.value = obj;
            target.writeValue(editor, obj);
            editor.putLong(target.timestampKey, System.currentTimeMillis());
            AppBrainPrefs.applyEdits(editor);
            target.refreshing = false;
        }
    }
}
