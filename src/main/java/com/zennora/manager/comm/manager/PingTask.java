package com.zennora.manager.comm.manager;

import com.zennora.manager.callback.Callback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the system's ping for one host with the given settings and hands each output line (its
 * errors included) to a callback.
 */
public class PingTask {
    private final String host;
    private final int count;
    private final int timeoutSeconds;
    private final int packetSize;
    private final int ttl;
    private final double intervalSeconds;
    private Process process;
    private boolean stopped;

    /**
     * @param intervalSeconds at least 0.2, the shortest interval ping allows without root
     */
    public PingTask(String host, int count, int timeoutSeconds, int packetSize, int ttl, double intervalSeconds) {
        this.host = host;
        this.count = count;
        this.timeoutSeconds = timeoutSeconds;
        this.packetSize = packetSize;
        this.ttl = ttl;
        this.intervalSeconds = intervalSeconds;
    }

    /**
     * Blocks until ping ends or stop() is called, so call it off the UI thread.
     */
    public void start(Callback<String> callback) {
        Process started;
        synchronized (this) {
            if (stopped) {
                return;
            }
            // A host starting with '-' would be read as an option.
            if (host.isEmpty() || host.startsWith("-")) {
                callback.onResult("ping: " + host + ": invalid host");
                return;
            }
            ProcessBuilder builder = new ProcessBuilder(command()).redirectErrorStream(true);
            // The output is parsed in English.
            builder.environment().put("LC_ALL", "C");
            try {
                started = builder.start();
            } catch (IOException e) {
                callback.onResult("ping: " + e.getMessage());
                return;
            }
            process = started;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(started.getInputStream()));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                callback.onResult(line);
            }
        } catch (IOException e) {
            // The stream closes when stop() ends the process.
        } finally {
            try {
                reader.close();
                started.waitFor();
            } catch (IOException ignored) {
                // Nothing left to read.
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            synchronized (this) {
                process = null;
            }
        }
    }

    /**
     * Ends a running ping; a task stopped before it starts does not run.
     */
    public synchronized void stop() {
        stopped = true;
        if (process != null) {
            process.destroy();
        }
    }

    private List<String> command() {
        List<String> command = new ArrayList<>();
        command.add("ping");
        command.add("-c");
        command.add(String.valueOf(count));
        command.add("-W");
        command.add(String.valueOf(timeoutSeconds));
        command.add("-s");
        command.add(String.valueOf(packetSize));
        command.add("-t");
        command.add(String.valueOf(ttl));
        command.add("-i");
        command.add(BigDecimal.valueOf(Math.max(0.2, intervalSeconds)).stripTrailingZeros().toPlainString());
        command.add(host);
        return command;
    }
}
