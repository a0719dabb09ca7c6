// Stand-in for the ad SDK's request made from ad options (an AdRequest).
package app.ads3;

import app.ads.AdOptions;

public final class RequestOptions extends AdRequest {
    public RequestOptions(AdOptions options) {
        super(options.location, null, null);
    }
}
