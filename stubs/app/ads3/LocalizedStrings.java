// Stand-in for the ad SDK's built-in texts by code (banner titles 0-3, subtitles 4, 23, 24, the
// offer wall's loading text 25), in English for every language.
package app.ads3;

public final class LocalizedStrings {
    public static String get(int code, String language) {
        switch (code) {
            case 0: return "Free Apps";
            case 1: return "Best Free Apps";
            case 2: return "Cool Free Apps";
            case 3: return "More Free Apps";
            case 4: return "Click here";
            case 23: return "Download";
            case 24: return "More apps";
            case 25: return "Loading\u2026";
            default: return "";
        }
    }
}
