// Stand-in for the ad SDK's request encoder: it stamps a request with the app that sends it.
package app.encoding;

import app.common.AppProperties;
import app.requests.Request;

public final class MessageEncoder {
    public MessageEncoder(EncoderConfig config) {
    }

    public void encode(Request.RequestBuilder builder) {
        AppProperties properties = AppProperties.get();
        builder.copyOnWrite();
        builder.instance.bitField0_ |= 8 | 16;
        builder.instance.packageName = String.valueOf(properties.packageName);
        builder.instance.versionCode = properties.versionCode;
    }
}
