/*
 * Declares six PrefKey constants, each a separate instance created once when the class loads; the
 * subclass adds no fields or behaviour of its own.
 */
package dev.norletor.haki.preference;

import keys.PrefKey;

public final class RemotePrefKeys extends PrefKey {
    public static final RemotePrefKeys firstKey = new RemotePrefKeys();
    public static final RemotePrefKeys secondKey = new RemotePrefKeys();
    public static final RemotePrefKeys thirdKey = new RemotePrefKeys();
    public static final RemotePrefKeys fourthKey = new RemotePrefKeys();
    public static final RemotePrefKeys fifthKey = new RemotePrefKeys();
    public static final RemotePrefKeys sixthKey = new RemotePrefKeys();
}
