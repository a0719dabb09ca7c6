package words;

import java.util.Comparator;

/** Longest words first; words of one length in alphabetical order. */
public final class WordComparator implements Comparator<String> {
    @Override
    public int compare(String first, String second) {
        if (first.length() != second.length()) {
            return second.length() - first.length();
        }
        return first.compareTo(second);
    }
}
