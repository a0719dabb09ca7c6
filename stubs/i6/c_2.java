// Stand-in for Play Games' SnapshotContents entity: the bytes of one snapshot, held in memory.
package i6;

public final class c_2 implements b_2 {
    byte[] data;

    public c_2(byte[] data) {
        this.data = data.clone();
    }

    @Override
    public byte[] r1() {
        return data.clone();
    }

    @Override
    public boolean s1(byte[] content) {
        data = content.clone();
        return true;
    }
}
