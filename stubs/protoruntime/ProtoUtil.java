// Stand-in for the ad SDK's message runtime helpers: the list of a repeated message field.
package protoruntime;

import java.util.ArrayList;

public final class ProtoUtil {
    public static class ProtoList<T> extends ArrayList<T> {
    }
}
