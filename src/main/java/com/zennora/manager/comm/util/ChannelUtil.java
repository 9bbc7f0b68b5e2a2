package com.zennora.manager.comm.util;

/**
 * Wi-Fi channel numbers from the centre frequency.
 */
public final class ChannelUtil {

    private ChannelUtil() {
    }

    /**
     * 2412..2472 MHz give channels 1..13 and 2484 MHz channel 14; 5 GHz frequencies give
     * (f - 5000) / 5, e.g. 5180 MHz is channel 36. Anything else gives -1.
     */
    public static int getChannel(int frequency) {
        if (frequency >= 2412 && frequency <= 2472) {
            return (frequency - 2407) / 5;
        }
        if (frequency == 2484) {
            return 14;
        }
        if (frequency >= 5000 && frequency <= 5900) {
            return (frequency - 5000) / 5;
        }
        return -1;
    }
}
