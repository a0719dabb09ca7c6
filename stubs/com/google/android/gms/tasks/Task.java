// Stand-in for Google Play services' Task (compile only).
package com.google.android.gms.tasks;

public class Task<T> {
}
