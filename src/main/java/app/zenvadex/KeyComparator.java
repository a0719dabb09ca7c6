package app.zenvadex;

import java.util.Comparator;

/**
 * Values are ordered by extracted key using String.compareTo, so "10" sorts before "9".
 */
final class KeyComparator implements Comparator<Object>
{
    private final StateMerges.KeyExtractor keyExtractor;

    KeyComparator(StateMerges.KeyExtractor keyExtractor) { this.keyExtractor = keyExtractor; }

    @Override
    public int compare(Object a1, Object a2)
    {
            return keyExtractor.apply(a1).compareTo(keyExtractor.apply(a2));
    }
}
