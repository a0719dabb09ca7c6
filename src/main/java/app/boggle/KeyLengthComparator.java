/*
 * Orders word-and-path entries so that longer keys come first; keys of equal length compare as 0.
 */
package app.boggle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;

public final class KeyLengthComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Map.Entry<String, ArrayList<Integer>> entry1 = (Map.Entry) o1;
        Map.Entry<String, ArrayList<Integer>> entry2 = (Map.Entry) o2;
        return entry2.getKey().length() - entry1.getKey().length();
    }
}
