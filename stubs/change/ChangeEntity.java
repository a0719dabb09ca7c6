// Stand-in for a Play Games change parcelable (compile only).
package change;

public final class ChangeEntity {
}
