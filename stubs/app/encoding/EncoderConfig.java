// Stand-in for the ad SDK's request encoder settings; the defaults are all there is here.
package app.encoding;

public final class EncoderConfig {
}
