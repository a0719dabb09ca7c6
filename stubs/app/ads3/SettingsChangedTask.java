// Stand-in for the ad SDK's task posted after a remote settings update. What the SDK derives from
// its settings here (AdIdCache) is read again on its next use, so there is nothing to redo.
package app.ads3;

public final class SettingsChangedTask implements Runnable {
    @Override
    public void run() {
    }
}
