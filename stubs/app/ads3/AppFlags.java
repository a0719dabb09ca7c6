// Stand-in for the ad SDK's flags: its test mode, in which mediation configs are kept for 30 s
// instead of a day. It is off.
package app.ads3;

public final class AppFlags {
    public static final Checks deviceChecks = new Checks();

    public static final class Checks {
        public boolean check() {
            return false;
        }
    }
}
