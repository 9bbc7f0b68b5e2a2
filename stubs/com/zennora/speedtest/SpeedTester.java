// Stand-in for the maker's speed test library (not served): measures the latency, download and
// upload speed against one HTTP server (GET <server>/download, POST <server>/upload).
package com.zennora.speedtest;

import com.zennora.speedtest.ping.PingResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

public class SpeedTester {

    private static final int TIMEOUT_MS = 5000;
    private static final int CHUNK_SIZE = 16 * 1024;
    private static final int UPLOAD_SIZE = 2 * 1024 * 1024;
    private static final long SAMPLE_INTERVAL_MS = 200;

    /**
     * Speeds in bytes per second.
     */
    public static class SpeedSample {
        public long downloadSpeed;
        public long uploadSpeed;
    }

    public interface SampleListener {
        void onSample(SpeedSample sample);
    }

    private final String serverUrl;
    private volatile boolean cancelled;
    private volatile HttpURLConnection current;

    public SpeedTester(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * Time in ms to open one TCP connection to the server's host and port.
     */
    public PingResult ping() throws IOException {
        URL url = new URL(serverUrl);
        int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
        if (port == -1) {
            port = 80;
        }
        Socket socket = new Socket();
        try {
            long start = System.nanoTime();
            socket.connect(new InetSocketAddress(url.getHost(), port), TIMEOUT_MS);
            return new PingResult((System.nanoTime() - start) / 1000000L);
        } finally {
            socket.close();
        }
    }

    /**
     * Reads the whole body of GET serverUrl/download; samples go to the listener (may be null)
     * about every 200 ms. Returns the final sample.
     */
    public SpeedSample download(SampleListener listener) throws IOException {
        cancelled = false;
        HttpURLConnection connection = open("/download");
        try {
            checkResponse(connection);
            InputStream in = connection.getInputStream();
            try {
                byte[] buffer = new byte[CHUNK_SIZE];
                long start = System.currentTimeMillis();
                long lastSample = start;
                long total = 0;
                int read;
                while (true) {
                    checkCancelled();
                    read = in.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    total += read;
                    long now = System.currentTimeMillis();
                    if (listener != null && now - lastSample >= SAMPLE_INTERVAL_MS) {
                        lastSample = now;
                        listener.onSample(sample(total, start, now, true));
                    }
                }
                return sample(total, start, System.currentTimeMillis(), true);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            checkCancelled();
            throw e;
        } finally {
            close(connection);
        }
    }

    /**
     * Sends 2 MiB with POST serverUrl/upload; samples go to the listener (may be null) about
     * every 200 ms. Returns the final sample, timed up to the server's response.
     */
    public SpeedSample upload(SampleListener listener) throws IOException {
        cancelled = false;
        HttpURLConnection connection = open("/upload");
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(UPLOAD_SIZE);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            byte[] buffer = new byte[CHUNK_SIZE];
            long start = System.currentTimeMillis();
            long lastSample = start;
            long total = 0;
            OutputStream out = connection.getOutputStream();
            try {
                while (total < UPLOAD_SIZE) {
                    checkCancelled();
                    int count = (int) Math.min(buffer.length, UPLOAD_SIZE - total);
                    out.write(buffer, 0, count);
                    total += count;
                    long now = System.currentTimeMillis();
                    if (listener != null && now - lastSample >= SAMPLE_INTERVAL_MS) {
                        lastSample = now;
                        listener.onSample(sample(total, start, now, false));
                    }
                }
            } finally {
                out.close();
            }
            checkCancelled();
            checkResponse(connection);
            return sample(total, start, System.currentTimeMillis(), false);
        } catch (IOException e) {
            checkCancelled();
            throw e;
        } finally {
            close(connection);
        }
    }

    /**
     * Makes a running download or upload stop soon with IOException("cancelled"). Each new
     * download or upload starts uncancelled.
     */
    public void cancel() {
        cancelled = true;
        HttpURLConnection connection = current;
        if (connection != null) {
            // unblocks a read or write waiting on the network
            connection.disconnect();
        }
    }

    private HttpURLConnection open(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setUseCaches(false);
        current = connection;
        if (cancelled) {
            close(connection);
            throw new IOException("cancelled");
        }
        return connection;
    }

    private void close(HttpURLConnection connection) {
        if (current == connection) {
            current = null;
        }
        connection.disconnect();
    }

    private void checkCancelled() throws IOException {
        if (cancelled) {
            throw new IOException("cancelled");
        }
    }

    private static void checkResponse(HttpURLConnection connection) throws IOException {
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP " + code + " from " + connection.getURL());
        }
    }

    private static SpeedSample sample(long bytes, long start, long now, boolean isDownload) {
        long speed = bytes * 1000 / Math.max(1, now - start);
        SpeedSample sample = new SpeedSample();
        if (isDownload) {
            sample.downloadSpeed = speed;
        } else {
            sample.uploadSpeed = speed;
        }
        return sample;
    }
}
