// Stand-in for the ad measurement library's future adapter, whose class names a future's source.
package u0;

public final class a_2 {
}
