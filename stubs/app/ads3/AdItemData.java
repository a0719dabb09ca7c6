// Stand-in for the ad SDK's native ad item: texts, images, link, install tracking. An item is read
// from a loaded set of native ads by its index.
package app.ads3;

public final class AdItemData {
    public String title;
    public String description;
    public String buttonText;
    public String iconUrl;
    public String imageUrl;
    public String url;
    public String baseTrackingUrl;
    public boolean trackInstall;
    public String packageName;
    public String token;
    public int flags;

    public AdItemData() {
    }

    public AdItemData(NativeAdLoader.NativeAd nativeAd, int index) {
        AdItemData item = nativeAd.items.get(index);
        title = item.title;
        description = item.description;
        buttonText = item.buttonText;
        iconUrl = item.iconUrl;
        imageUrl = item.imageUrl;
        url = item.url;
        baseTrackingUrl = nativeAd.baseUrl;
        trackInstall = item.trackInstall;
        packageName = item.packageName;
        token = item.token;
        flags = item.flags;
    }
}
