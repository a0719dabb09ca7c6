// Stand-in for Google Play services' ObjectWrapper binder (compile only).
package com.google.android.gms.dynamic;

public final class ObjectWrapper {
}
