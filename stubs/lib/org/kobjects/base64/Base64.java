// Stand-in for kobjects' Base64 (shipped with ksoap2-android, which no registry serves): standard
// Base64 text of bytes, on one line.
package org.kobjects.base64;

public final class Base64 {
    private Base64() {
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
