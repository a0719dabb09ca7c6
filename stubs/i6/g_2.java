// Stand-in for Play Games' SnapshotMetadataChange; a is the empty change.
package i6;

public final class g_2 {
    public static final g_2 a = new g_2();
}
