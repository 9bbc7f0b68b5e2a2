package com.zennora.manager.comm.manager;

import com.zennora.manager.callback.Callback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the system's ping for one host with the given settings and hands each output line (its
 * errors included) to a callback.
 */
public class PingTask {
    private final List<String> command;
    private Process process;
    private boolean stopped;

    public PingTask(String host, int count, int timeoutSeconds, int packetSize, int ttl, double intervalSeconds) {
        // "--" ends the options, so a host starting with '-' is not read as one.
        command = Arrays.asList("ping", "-c", "" + count, "-W", "" + timeoutSeconds, "-s", "" + packetSize,
                "-t", "" + ttl, "-i", BigDecimal.valueOf(intervalSeconds).stripTrailingZeros().toPlainString(), "--", host);
    }

    /** Blocks until ping ends or stop() is called, so call it off the UI thread. */
    public void start(Callback<String> callback) {
        Process started;
        synchronized (this) {
            if (stopped) {
                return;
            }
            ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
            // The output is read in English.
            builder.environment().put("LC_ALL", "C");
            try {
                started = process = builder.start();
            } catch (IOException e) {
                return;
            }
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(started.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                callback.onResult(line);
            }
        } catch (IOException ignored) {
            // The stream closes when stop() ends the process.
        }
    }

    /** Ends a running ping; a task stopped before it starts does not run. */
    public synchronized void stop() {
        stopped = true;
        if (process != null) {
            process.destroy();
        }
    }
}
