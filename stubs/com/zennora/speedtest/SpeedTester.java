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
    private static final int UPLOAD_SIZE = 2 * 1024 * 1024;
    private static final long SAMPLE_INTERVAL_MS = 200;

    /** Speeds in bytes per second. */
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

    /** Time in ms to open one TCP connection to the server's host and port. */
    public PingResult ping() throws IOException {
        URL url = new URL(serverUrl);
        int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
        Socket socket = new Socket();
        try {
            long start = System.nanoTime();
            socket.connect(new InetSocketAddress(url.getHost(), port), TIMEOUT_MS);
            return new PingResult((System.nanoTime() - start) / 1000000L);
        } finally {
            socket.close();
        }
    }

    /** Reads the whole body of GET /download, with samples about every 200 ms; returns the last. */
    public SpeedSample download(SampleListener listener) throws IOException {
        HttpURLConnection connection = open("/download");
        try {
            checkResponse(connection);
            InputStream in = connection.getInputStream();
            Meter meter = new Meter(listener, true);
            byte[] buffer = new byte[16 * 1024];
            for (int read; (read = in.read(buffer)) >= 0; ) {
                meter.add(read);
            }
            return meter.sample();
        } finally {
            close(connection);
        }
    }

    /** Sends 2 MiB with POST /upload, with samples as download; the last is timed to the answer. */
    public SpeedSample upload(SampleListener listener) throws IOException {
        HttpURLConnection connection = open("/upload");
        try {
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(UPLOAD_SIZE);
            Meter meter = new Meter(listener, false);
            byte[] buffer = new byte[16 * 1024];
            OutputStream out = connection.getOutputStream();
            while (meter.total < UPLOAD_SIZE) {
                out.write(buffer);
                meter.add(buffer.length);
            }
            out.close();
            checkResponse(connection);
            return meter.sample();
        } finally {
            close(connection);
        }
    }

    /** Makes a running transfer stop soon with an IOException; the next one starts afresh. */
    public void cancel() {
        cancelled = true;
        HttpURLConnection connection = current;
        if (connection != null) {
            // unblocks a read or write waiting on the network
            connection.disconnect();
        }
    }

    private HttpURLConnection open(String path) throws IOException {
        cancelled = false;
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        current = connection;
        return connection;
    }

    private void close(HttpURLConnection connection) {
        current = null;
        connection.disconnect();
    }

    private void checkResponse(HttpURLConnection connection) throws IOException {
        if (cancelled || connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException("no answer from " + connection.getURL());
        }
    }

    /** Counts the bytes moved and hands the listener a sample about every 200 ms. */
    private class Meter {
        final SampleListener listener;
        final boolean download;
        final long start = System.currentTimeMillis();
        long lastSample = start;
        long total;

        Meter(SampleListener listener, boolean download) {
            this.listener = listener;
            this.download = download;
        }

        void add(int bytes) throws IOException {
            if (cancelled) {
                throw new IOException("cancelled");
            }
            total += bytes;
            if (listener != null && System.currentTimeMillis() - lastSample >= SAMPLE_INTERVAL_MS) {
                lastSample = System.currentTimeMillis();
                listener.onSample(sample());
            }
        }

        SpeedSample sample() {
            long speed = total * 1000 / Math.max(1, System.currentTimeMillis() - start);
            SpeedSample sample = new SpeedSample();
            if (download) {
                sample.downloadSpeed = speed;
            } else {
                sample.uploadSpeed = speed;
            }
            return sample;
        }
    }
}
