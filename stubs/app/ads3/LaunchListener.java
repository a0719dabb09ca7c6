// Stand-in for the ad SDK's launch listener on its event bus; nothing publishes launch events here.
package app.ads3;

public final class LaunchListener {
}
