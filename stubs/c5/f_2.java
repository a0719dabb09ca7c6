// Stand-in for the coroutine library's named marker object, for continuation/ResumeStates.
package c5;

public final class f_2 {
  public f_2(String symbol) {
  }
}
