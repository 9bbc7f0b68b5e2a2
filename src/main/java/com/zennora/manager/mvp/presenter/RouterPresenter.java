package com.zennora.manager.mvp.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.zennora.manager.R;
import com.zennora.manager.binding.DialogPingSettingBinding;
import com.zennora.manager.comm.manager.PingTask;
import com.zennora.manager.mvp.activity.view.ConnectionView;
import com.zennora.manager.mvp.contract.RouterContract;
import com.zennora.utils.AppUtils;
import com.zennora.utils.LastScanStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The ping screen's presenter (RouterContract keeps its first names): the settings in the dialog
 * (removeDevice fills it, connectDevice saves it, disconnectDevice resets it), the host history
 * (getDeviceNames / showDevices), the task (findDevice) and the reading of ping's output
 * (saveCredential).
 */
public class RouterPresenter implements RouterContract {
    private static final String KEY_COUNT = "ping_count";
    private static final String KEY_TIMEOUT = "ping_timeout";
    private static final String KEY_PACKET_SIZE = "ping_packet_size";
    private static final String KEY_TTL = "ping_ttl";
    private static final String KEY_INTERVAL = "ping_interval";
    private static final String KEY_HISTORY = "ping_history";

    private static final String DEFAULT_COUNT = "4";
    private static final String DEFAULT_TIMEOUT = "1";
    private static final String DEFAULT_PACKET_SIZE = "56";
    private static final String DEFAULT_TTL = "64";
    private static final String DEFAULT_INTERVAL = "1";

    private static final String HISTORY_SEPARATOR = "\n";

    private static final Pattern SEQ = Pattern.compile("icmp_seq=(\\d+)");
    private static final Pattern TTL = Pattern.compile("ttl=(\\d+)");
    private static final Pattern TIME = Pattern.compile("time[=<]([\\d.]+) ?ms");
    private static final Pattern TRANSMITTED = Pattern.compile("(\\d+) packets transmitted");
    private static final Pattern RECEIVED = Pattern.compile("(\\d+) (?:packets )?received");
    private static final Pattern LOSS = Pattern.compile("([\\d.]+%) packet loss");
    private static final Pattern RTT = Pattern.compile("min/avg/max[^=]*= *[\\d.]+/([\\d.]+)/");

    private ConnectionView view;
    /** The counts line of the summary, kept until the round trip line brings the average. */
    private String[] pendingSummary;

    @Override
    public void registerView(ConnectionView connectionView) {
        view = connectionView;
    }

    /** Fills the settings dialog with the saved settings. */
    @Override
    public void removeDevice(DialogPingSettingBinding binding) {
        LastScanStore store = LastScanStore.getInstance();
        binding.editPingCount.setText(store.getString(KEY_COUNT, DEFAULT_COUNT));
        binding.editPortTimeout.setText(store.getString(KEY_TIMEOUT, DEFAULT_TIMEOUT));
        binding.editPacketSize.setText(store.getString(KEY_PACKET_SIZE, DEFAULT_PACKET_SIZE));
        binding.editTimeToLive.setText(store.getString(KEY_TTL, DEFAULT_TTL));
        binding.editPingsInterval.setText(store.getString(KEY_INTERVAL, DEFAULT_INTERVAL));
    }

    /** Saves the dialog's settings; a value out of range keeps the one saved before. */
    @Override
    public void connectDevice(DialogPingSettingBinding binding) {
        saveInt(KEY_COUNT, binding.editPingCount, 1, Integer.MAX_VALUE);
        saveInt(KEY_TIMEOUT, binding.editPortTimeout, 1, 3600);
        saveInt(KEY_PACKET_SIZE, binding.editPacketSize, 0, 65507);
        saveInt(KEY_TTL, binding.editTimeToLive, 1, 255);
        Double interval = parseInterval(binding.editPingsInterval.getText().toString());
        if (interval != null) {
            LastScanStore.getInstance().putString(KEY_INTERVAL, binding.editPingsInterval.getText().toString().trim().replace(',', '.'));
        }
    }

    /** Saves the default settings and shows them in the dialog. */
    @Override
    public void disconnectDevice(DialogPingSettingBinding binding) {
        LastScanStore store = LastScanStore.getInstance();
        store.putString(KEY_COUNT, DEFAULT_COUNT);
        store.putString(KEY_TIMEOUT, DEFAULT_TIMEOUT);
        store.putString(KEY_PACKET_SIZE, DEFAULT_PACKET_SIZE);
        store.putString(KEY_TTL, DEFAULT_TTL);
        store.putString(KEY_INTERVAL, DEFAULT_INTERVAL);
        removeDevice(binding);
    }

    /** Saves the host history. */
    @Override
    public void showDevices(List<String> hosts) {
        LastScanStore.getInstance().putString(KEY_HISTORY, TextUtils.join(HISTORY_SEPARATOR, hosts));
    }

    /** A ping of the host with the saved settings. */
    @Override
    public PingTask findDevice(String host) {
        LastScanStore store = LastScanStore.getInstance();
        Double interval = parseInterval(store.getString(KEY_INTERVAL, DEFAULT_INTERVAL));
        return new PingTask(host,
                savedInt(KEY_COUNT, DEFAULT_COUNT),
                savedInt(KEY_TIMEOUT, DEFAULT_TIMEOUT),
                savedInt(KEY_PACKET_SIZE, DEFAULT_PACKET_SIZE),
                savedInt(KEY_TTL, DEFAULT_TTL),
                interval == null ? Double.parseDouble(DEFAULT_INTERVAL) : interval);
    }

    /**
     * Reads one output line of the ping of host: a reply adds a row (sequence, time, time to
     * live), the summary adds one (received, average, loss), an error adds one (host, -, message).
     * Other lines are skipped.
     */
    @Override
    public void saveCredential(String host, String line) {
        if (view == null || line == null) {
            return;
        }
        String[] row = readLine(host, line.trim());
        if (row != null) {
            view.showDetails(row[0], row[1], row[2]);
            view.onRefresh();
        }
    }

    @Override
    public ArrayList<String> getDeviceNames() {
        String saved = LastScanStore.getInstance().getString(KEY_HISTORY, "");
        ArrayList<String> hosts = new ArrayList<>();
        for (String host : Arrays.asList(saved.split(HISTORY_SEPARATOR))) {
            if (!host.isEmpty()) {
                hosts.add(host);
            }
        }
        return hosts;
    }

    private String[] readLine(String host, String line) {
        if (line.startsWith("ping:")) {
            String message = line.substring("ping:".length()).trim();
            if (message.startsWith(host + ":")) {
                message = message.substring(host.length() + 1).trim();
            }
            return new String[]{host, "-", message};
        }
        Matcher seq = SEQ.matcher(line);
        if (seq.find()) {
            Matcher time = TIME.matcher(line);
            Matcher ttl = TTL.matcher(line);
            if (time.find()) {
                return new String[]{"icmp_seq=" + seq.group(1), "time=" + time.group(1) + " ms",
                        ttl.find() ? "ttl=" + ttl.group(1) : "-"};
            }
            // No reply for this sequence, e.g. "Destination Host Unreachable".
            return new String[]{"icmp_seq=" + seq.group(1), "-", line.substring(seq.end()).trim()};
        }
        Matcher transmitted = TRANSMITTED.matcher(line);
        Matcher received = RECEIVED.matcher(line);
        if (transmitted.find() && received.find()) {
            Matcher loss = LOSS.matcher(line);
            Context context = AppUtils.getContext();
            pendingSummary = new String[]{
                    context.getString(R.string.ping_summary_received, received.group(1), transmitted.group(1)),
                    "-",
                    context.getString(R.string.ping_summary_loss, loss.find() ? loss.group(1) : "-")};
            // Without a reply ping prints no round trip line, so the summary is complete now.
            if ("0".equals(received.group(1))) {
                return takeSummary();
            }
            return null;
        }
        Matcher rtt = RTT.matcher(line);
        if (rtt.find() && pendingSummary != null) {
            pendingSummary[1] = AppUtils.getContext().getString(R.string.ping_summary_avg, rtt.group(1));
            return takeSummary();
        }
        return null;
    }

    private String[] takeSummary() {
        String[] summary = pendingSummary;
        pendingSummary = null;
        return summary;
    }

    private void saveInt(String key, EditText field, int min, int max) {
        try {
            int value = Integer.parseInt(field.getText().toString().trim());
            if (value >= min && value <= max) {
                LastScanStore.getInstance().putString(key, String.valueOf(value));
            }
        } catch (NumberFormatException ignored) {
            // Keeps the saved value.
        }
    }

    private int savedInt(String key, String defaultValue) {
        try {
            return Integer.parseInt(LastScanStore.getInstance().getString(key, defaultValue));
        } catch (NumberFormatException e) {
            return Integer.parseInt(defaultValue);
        }
    }

    /** The interval in seconds, or null when it is not a number from 0.2 to 3600. */
    private Double parseInterval(String text) {
        try {
            double value = Double.parseDouble(text.trim().replace(',', '.'));
            return value >= 0.2 && value <= 3600 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
