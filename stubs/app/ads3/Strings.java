// Stand-in for the ad SDK's built-in texts under the name its native layouts use (LocalizedStrings).
package app.ads3;

public final class Strings {
    public static String get(int code, String language) {
        return LocalizedStrings.get(code, language);
    }
}
