// Stands in for protobuf-lite's ExtensionRegistryLite (obfuscated u6.i_2). The messages of this app
// use no extensions, so the registry holds nothing.
package u6;

public final class i_2 {
    public static final i_2 EMPTY = new i_2();
}
