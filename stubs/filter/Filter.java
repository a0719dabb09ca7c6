// Stand-in for the Drive API's query filter base, for the filter copies in filter/.
package filter;

import format.FilterFormatter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class Filter extends AbstractSafeParcelable {
  /** The filter as text. */
  public abstract String describe(FilterFormatter formatter);
}
