// Stand-in for Google Play services' app set ID request parcelable (compile only).
package appset;

public final class AppSetIdRequestParams {
    public final String version;
    public final String clientPackage;

    public AppSetIdRequestParams(String version, String clientPackage) {
        this.version = version;
        this.clientPackage = clientPackage;
    }
}
