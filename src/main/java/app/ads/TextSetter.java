package app.ads;

import app.ads3.AdSettings;
import app.ads3.Config;

import java.util.List;

/**
 * Stores a shortened text on the owner's options and always marks the text as present, even when
 * it is null.
 */
public final class TextSetter implements Runnable {
    public final boolean flag;
    public final AdController owner;
    public final String text;

    public TextSetter(AdController owner2, String text2) {
        this.owner = owner2;
        this.flag = true;
        this.text = text2;
    }

    @Override
    public final void run() {
        AdController owner2 = this.owner;
        List moduleChecks = Config.items;
        String text2 = this.text;
        // texts are cut to 20 characters
        String shortened = text2 != null && text2.length() > 20 ? text2.substring(0, 20) : text2;
        boolean flag2 = this.flag;
        AdSettings.Options options = owner2.options;
        options.hasText = flag2;
        options.text = shortened;
    }
}
