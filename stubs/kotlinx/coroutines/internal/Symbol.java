// Stand-in for the coroutine library's named marker object, for continuation/ResumeStates.
package kotlinx.coroutines.internal;

public final class Symbol {
  public Symbol(String symbol) {
  }
}
