package app.common;

public abstract class UserAgentCache extends CachedValue {
    public final String defaultValue;
    public final String key2;

    public UserAgentCache(String key) {
        // The timestamp lives under cached_user_agent_timestamp, and values expire after 86400000
        // ms, one day.
        super("cached_user_agent", 86400000L);
        defaultValue = key;
key2 = "cached_user_agent";
    }

    @Override
    public final Object readValue(PrefsStore origin) {
        return origin.getString(this.key2, this.defaultValue);
    }

    @Override
    public final void writeValue(PrefsEditor editor, Object line) {
        // Non-String values throw ClassCastException.
        String stringExtra = (String) line;
        editor.putString(this.key2, stringExtra);
    }
}
