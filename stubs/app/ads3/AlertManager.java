// Stand-in for the ad SDK's alert manager: its alert filter type (a LinkRegistry.LinkEntry).
package app.ads3;

public final class AlertManager {
    public abstract static class LinkEntry extends LinkRegistry.LinkEntry {
        public LinkEntry(String name) {
            super(name);
        }
    }
}
