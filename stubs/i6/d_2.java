// Stand-in for Play Games' SnapshotMetadata entity; f is the snapshot id.
package i6;

public final class d_2 {
    public final String f;

    public d_2(String id) {
        this.f = id;
    }
}
