/*
 * Thin wrappers over URLConnection for the SDK's HTTP steps. prepareConnection has to run before
 * the connection connects, because cache use cannot be changed on a connected URLConnection.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/** The SDK's HTTP steps: connection settings, request body, response status and body. */
public final class HttpHelper {
    private HttpHelper() {}

    public static void prepareConnection(URLConnection connection) {
        // Thirty seconds each for connecting and for reading; an expired timeout shows up as an
        // IOException from the later calls.
        connection.setConnectTimeout(30_000);
        connection.setReadTimeout(30_000);
        connection.setUseCaches(false);
    }

    public static OutputStream getOutputStream(HttpURLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static int getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    public static InputStream getInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
