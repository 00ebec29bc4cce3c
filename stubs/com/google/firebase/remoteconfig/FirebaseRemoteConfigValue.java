// Stand-in for Firebase Remote Config's value type (see FirebaseRemoteConfig): a string and where it
// came from.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigValue {
    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public String asString() {
        return value;
    }

    public boolean asBoolean() {
        // Only "true" counts as true; the real value also accepts "1", "yes" or "on".
        return Boolean.parseBoolean(value);
    }

    public long asLong() {
        return value.isEmpty() ? 0 : Long.parseLong(value);
    }

    public double asDouble() {
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }
}
