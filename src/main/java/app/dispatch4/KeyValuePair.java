/*
 * Immutable pair of non-blank strings with value-based equality and hashing.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class KeyValuePair {
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        // A null key or one made only of whitespace throws IllegalArgumentException, and the value
        // is checked the same way, so a constructed pair never holds blank fields.
        if (key == null || key.trim().isEmpty()) {
            throw new IllegalArgumentException(StringFog.decrypt("", ""));
        }
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException(StringFog.decrypt("", ""));
        }
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair keyValuePair = (KeyValuePair) obj;
        return this.key.equals(keyValuePair.key) && this.value.equals(keyValuePair.value);
    }

    @Override
    public final int hashCode() {
        // Folds key, value and the constants 2, 2 and 300000L together using multipliers of 31.
        // The constants are identical for every instance, so pairs that are equal still hash
        // equally.
        int iHashCode = this.key.hashCode() * 31;
        int combined = (((this.value.hashCode() + iHashCode) * 31 + 2) * 31 + 2) * 31;
        return Long.valueOf(300000L).hashCode() + combined;
    }

    @Override
    public final String toString() {
        // Prints the key and the value in single quotes, followed twice by the fixed number 2.
        return AdUtils.completeString("", "", "",
                new StringBuilder()
                .append(StringFog.decrypt("", "")).append(this.key)
                .append('\'').append(StringFog.decrypt("", "")).append(this.value)
                .append('\'').append(StringFog.decrypt("", "")).append(2)
                .append(StringFog.decrypt("", "")).append(2));
    }
}
