// Stand-in for Play Games' Snapshot: its metadata (C0), its contents (h1) and the version of the
// stored snapshot it was opened at.
package i6;

public final class e_2 {
    private final d_2 metadata;
    private final c_2 contents;
    final int version;

    e_2(String id, byte[] data, int version) {
        this.metadata = new d_2(id);
        this.contents = new c_2(data);
        this.version = version;
    }

    public d_2 C0() {
        return metadata;
    }

    public c_2 h1() {
        return contents;
    }
}
