// Stand-in for Play Games' SnapshotContents.
package i6;

import java.io.IOException;

public interface b_2 {
    /** readFully. */
    byte[] r1() throws IOException;

    /** writeBytes. */
    boolean s1(byte[] content);
}
