/*
 * CachedValue that holds a string under "cached_user_agent", timestamped under
 * "cached_user_agent_timestamp". It goes stale after 86400000 ms, which is 24 hours. The fallback
 * given to the constructor is returned while nothing is stored.
 */
package app.common;

public abstract class UserAgentCache extends CachedValue {
    public final String defaultValue;
    public final String key;

    public UserAgentCache(String fallback) {
        super("cached_user_agent", 86400000L);
        defaultValue = fallback;
key = "cached_user_agent";
    }

    @Override
    public final Object readValue(PrefsStore store) {
        return store.getString(this.key, this.defaultValue);
    }

    @Override
    public final void writeValue(PrefsEditor editor, Object value) {
        String stringExtra = (String) value;
        editor.putString(this.key, stringExtra);
    }
}
