package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/** The SDK's HTTP steps: connection settings, request body and response status. */
public final class HttpHelper {
    private HttpHelper() {}

    public static void prepareConnection(URLConnection connection) {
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
}
