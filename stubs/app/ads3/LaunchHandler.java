// Stand-in for the ad SDK's launch handler on its event bus; nothing publishes launch events here.
package app.ads3;

public final class LaunchHandler {
}
