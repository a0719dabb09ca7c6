// Stand-in for the Drive API's filter-to-text visitor, for filter/OwnedByMe (which describes
// itself without it).
package format;

public interface FilterFormatter {
}
