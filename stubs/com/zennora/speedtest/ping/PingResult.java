// Stand-in for the maker's speed test library (not served): the result of one ping, its latency in ms.
package com.zennora.speedtest.ping;

public class PingResult {

    private final long latency;

    public PingResult(long latency) {
        this.latency = latency;
    }

    /**
     * Milliseconds taken by the ping.
     */
    public long getLatency() {
        return latency;
    }
}
