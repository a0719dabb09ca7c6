/*
 * Orders two objects by the String keys the extractor returns, in natural String order; sortBy
 * uses it to order merged entries.
 */
package app.zenvadex;

import java.util.Comparator;

final class KeyComparator implements Comparator<Object>
{
    private final StateMerges.KeyExtractor keyExtractor;

    KeyComparator(StateMerges.KeyExtractor keyExtractor) { this.keyExtractor = keyExtractor; }

    @Override
    public int compare(Object first, Object second)
    {
            return keyExtractor.apply(first).compareTo(keyExtractor.apply(second));
    }
}
