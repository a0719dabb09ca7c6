/*
 * Runnable that sets a controller's text option and marks the option present.
 */
package app.ads;

import app.ads3.AdSettings;
import app.ads3.Config;

import java.util.List;

public final class TextSetter implements Runnable {
    public final boolean flag;
    public final AdController owner;
    public final String text;

    public TextSetter(AdController owner, String text) {
        this.owner = owner;
        // The only constructor sets flag to true, so every run marks hasText, even when text is
        // null.
        this.flag = true;
        this.text = text;
    }

    @Override
    public final void run() {
        List moduleChecks = Config.items;
        // texts are cut to 20 characters
        String shortened = text != null && text.length() > 20 ? text.substring(0, 20) : text;
        // A 25-character text keeps its first 20 characters; null stays null.
        AdSettings.Options options = owner.options;
        options.hasText = flag;
        options.text = shortened;
    }
}
