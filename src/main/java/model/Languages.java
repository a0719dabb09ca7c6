package model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The languages shipped: a quick-game word list {@code <code>_words.txt} for each of codes, and
 * the puzzle packs {@code puzzles.dat} (English) and {@code <code>_puzzles.dat} for the others of
 * puzzleLanguages.
 */
public final class Languages {
    public static final List<String> codes =
            Collections.unmodifiableList(Arrays.asList("en", "de"));

    public static final List<String> puzzleLanguages = codes;

    /** Each language's name in that language, in the order of codes. */
    public static final List<String> names;

    static {
        List<String> list = new ArrayList<String>();
        for (String code : codes) {
            list.add(getDisplayName(code));
        }
        names = Collections.unmodifiableList(list);
    }

    public static String getDisplayName(String code) {
        Locale locale = new Locale(code);
        String name = locale.getDisplayLanguage(locale);
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
