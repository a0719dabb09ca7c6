// Stands in for protobuf-lite's ExtensionRegistryLite. The messages of this app
// use no extensions, so the registry holds nothing.
package protolite;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();
}
