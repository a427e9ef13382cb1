/*
 * Sends one HTTP request built by chained setters (method, URL and an optional body) and retries
 * it on I/O failure, opening a new connection for each attempt.
 */
package com.xs.plugin.internal;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {
    private String method = "GET";
    private String url;
    private byte[] requestBody;

    public HttpRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest setRequestBody(byte[] requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    /**
     * Sends the request, trying again up to retries times while it fails to get through; returns
     * the response code.
     */
    public int execute(int retries, int timeoutMs) throws IOException {
        IOException failure = null;
        // Makes retries + 1 attempts; for example, retries 2 gives up to three tries.
        for (int i = 0; i <= retries; i++) {
            // Opening sits outside the try, so a bad URL or a failure to open ends execute at
            // once, with no retry.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod(method);
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                // With a body, output is enabled and the body is sent as JSON; with none, nothing
                // is written.
                if (requestBody != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(requestBody);
                    }
                }
                // Any response counts as success, 4xx and 5xx included; only an IOException leads
                // to another try.
                return connection.getResponseCode();
            } catch (IOException e) {
                failure = e;
            } finally {
                // Runs after every attempt, including the one that returned a code.
                connection.disconnect();
            }
        }
        // Every attempt failed, so the last IOException is thrown.
        throw failure;
    }
}
