package com.badlogic.gdx.backends.android;

/**
 * Stands in for the object the Android backend builds between its files and its listener (its
 * network access). BaseActivity creates it and keeps nothing of it: nothing talks to a network.
 */
public final class AndroidNet {
}
