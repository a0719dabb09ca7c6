// Stand-in for Google Play services' Task (compile only).
package tasks;

public class Task<T> {
}
