/*
 * Builds six fixed server configurations when the class loads. Each one sets a default host list,
 * a port, secure mode, and the keys assigned to its server and path. adServerApi copies adServer
 * through toBuilder and adds the API path and its key, so it shares adServer's hosts, port and
 * server key. The offer wall and no-Google-Play configurations share one host, port and server
 * key, and differ only in their path and path key.
 */
package app.ads3;

import cmn.ServerConfig;

public final class ServerConfigs {
  public static final ServerConfig appBrainServer;
  public static final ServerConfig adServer;
  public static final ServerConfig adServerApi;
  public static final ServerConfig offerWallServer;
  public static final ServerConfig noGooglePlayServer;
  public static final ServerConfig mediationServer;

  public static final String API_PATH = "/api/pb?action=";

  static {
    ServerConfig.Builder appBrainBuilder = new ServerConfig.Builder(
        "https://sdk.adnet.example,https://sdk-b.adnet.example");
    appBrainBuilder.serverPrefKey = "pserver";
    appBrainBuilder.pathPrefix = API_PATH;
    appBrainBuilder.pathPrefKey = "ppath";
    appBrainBuilder.port = 8086;
    appBrainBuilder.secure = true;
    appBrainServer = new ServerConfig(appBrainBuilder);

    ServerConfig.Builder adBuilder = new ServerConfig.Builder(
        "https://offers-a.adnet.example,https://offers-b.adnet.example");
    adBuilder.serverPrefKey = "adserver";
    adBuilder.secure = true;
    adBuilder.port = 8092;
    adServer = new ServerConfig(adBuilder);

    ServerConfig.Builder adApiBuilder = adServer.toBuilder();
    adApiBuilder.pathPrefix = API_PATH;
    adApiBuilder.pathPrefKey = "ppath";
    adServerApi = new ServerConfig(adApiBuilder);

    ServerConfig.Builder offerWallBuilder = new ServerConfig.Builder("https://offers-a.adnet.example");
    // The null path settings here are overwritten before build, so the path actually used is
    // "/offerwall/" with key "offer_url".
    offerWallBuilder.pathPrefix = null;
    offerWallBuilder.port = 8092;
    offerWallBuilder.secure = true;
    offerWallBuilder.serverPrefKey = "owserver";
    offerWallBuilder.pathPrefKey = null;
    offerWallBuilder.extraPrefKey = null;
    offerWallBuilder.forceDefault = false;
    offerWallBuilder.pathPrefix = "/offerwall/";
    offerWallBuilder.pathPrefKey = "offer_url";
    offerWallServer = new ServerConfig(offerWallBuilder);

    ServerConfig.Builder noPlayBuilder = new ServerConfig.Builder("https://offers-a.adnet.example");
    // As with the offer wall builder, the null paths are replaced before build by
    // "/no-google-play" and "noplaypath".
    noPlayBuilder.pathPrefix = null;
    noPlayBuilder.port = 8092;
    noPlayBuilder.secure = true;
    noPlayBuilder.serverPrefKey = "owserver";
    noPlayBuilder.pathPrefKey = null;
    noPlayBuilder.extraPrefKey = null;
    noPlayBuilder.forceDefault = false;
    noPlayBuilder.pathPrefix = "/no-google-play";
    noPlayBuilder.pathPrefKey = "noplaypath";
    noGooglePlayServer = new ServerConfig(noPlayBuilder);

    ServerConfig.Builder mediationBuilder = new ServerConfig.Builder("https://mediation1.adnet.example");
    mediationBuilder.serverPrefKey = "medserver";
    mediationBuilder.pathPrefix = "/api/mediation?action=";
    mediationBuilder.secure = true;
    mediationBuilder.port = 8113;
    mediationServer = new ServerConfig(mediationBuilder);
  }
}
