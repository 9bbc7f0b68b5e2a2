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
 * The ping screen's presenter: the settings dialog (loadSettings fills it, saveSettings saves it,
 * resetSettings restores the defaults), the host history (getHistory / saveHistory), the task
 * (createPingTask) and ping's output (onPingOutput).
 */
public class RouterPresenter implements RouterContract {
    /** Count, timeout (s), packet size, time to live, interval (s): keys, defaults and ranges. */
    private static final String[] KEYS = {"ping_count", "ping_timeout", "ping_packet_size", "ping_ttl", "ping_interval"};
    private static final String[] DEFAULTS = {"4", "1", "56", "64", "1"};
    // Below 16 bytes ping prints its replies without their time.
    private static final double[] MIN = {1, 1, 16, 1, 0.2};
    private static final double[] MAX = {100000, 3600, 65507, 255, 3600};
    private static final String KEY_HISTORY = "ping_history";

    private static final Pattern REPLY = Pattern.compile("icmp_seq=(\\d+) ttl=(\\d+) time[=<]([\\d.]+)");
    private static final Pattern COUNTS = Pattern.compile("(\\d+) packets transmitted, (\\d+) (?:packets )?received.*?([\\d.]+%) packet loss");
    private static final Pattern RTT = Pattern.compile("min/avg/max\\S* = [\\d.]+/([\\d.]+)/");

    private ConnectionView view;
    /** The summary's counts, kept until the round trip line brings the average. */
    private String[] summary;

    @Override
    public void registerView(ConnectionView connectionView) {
        view = connectionView;
    }

    @Override
    public void loadSettings(DialogPingSettingBinding binding) {
        EditText[] fields = fields(binding);
        for (int i = 0; i < KEYS.length; i++) {
            fields[i].setText(saved(i));
        }
    }

    /** Saves the dialog's settings; a value that is not a number in range keeps the saved one. */
    @Override
    public void saveSettings(DialogPingSettingBinding binding) {
        EditText[] fields = fields(binding);
        for (int i = 0; i < KEYS.length; i++) {
            String text = fields[i].getText().toString().trim();
            try {
                double value = Double.parseDouble(text);
                if (value >= MIN[i] && value <= MAX[i] && (i == 4 || value == Math.rint(value))) {
                    LastScanStore.getInstance().putString(KEYS[i], text);
                }
            } catch (NumberFormatException ignored) {
                // Keeps the saved value.
            }
        }
    }

    @Override
    public void resetSettings(DialogPingSettingBinding binding) {
        for (int i = 0; i < KEYS.length; i++) {
            LastScanStore.getInstance().putString(KEYS[i], DEFAULTS[i]);
        }
        loadSettings(binding);
    }

    @Override
    public void saveHistory(List<String> hosts) {
        LastScanStore.getInstance().putString(KEY_HISTORY, TextUtils.join("\n", hosts));
    }

    @Override
    public ArrayList<String> getHistory() {
        String saved = LastScanStore.getInstance().getString(KEY_HISTORY, "");
        return saved.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    @Override
    public PingTask createPingTask(String host) {
        return new PingTask(host, (int) value(0), (int) value(1), (int) value(2), (int) value(3), value(4));
    }

    /**
     * Reads one output line: a reply gives a row (sequence, time, time to live), the summary one
     * (received, average, loss), ping's own error (such as a host that does not resolve) one with
     * its line; other lines none.
     */
    @Override
    public void onPingOutput(String host, String line) {
        Context context = AppUtils.getContext();
        String[] row = null;
        Matcher m = REPLY.matcher(line);
        if (m.find()) {
            row = new String[]{"icmp_seq=" + m.group(1), "time=" + m.group(3) + " ms", "ttl=" + m.group(2)};
        } else if ((m = COUNTS.matcher(line)).find()) {
            summary = new String[]{context.getString(R.string.ping_summary_received, m.group(2), m.group(1)), "-",
                    context.getString(R.string.ping_summary_loss, m.group(3))};
            // Without a reply ping prints no round trip line.
            row = "0".equals(m.group(2)) ? summary : null;
        } else if (line.startsWith("ping: ")) {
            row = new String[]{line, "", ""};
        } else if (summary != null && (m = RTT.matcher(line)).find()) {
            summary[1] = context.getString(R.string.ping_summary_avg, m.group(1));
            row = summary;
        }
        if (row != null) {
            view.showPingResult(row[0], row[1], row[2]);
            view.onRefresh();
        }
    }

    private static EditText[] fields(DialogPingSettingBinding b) {
        return new EditText[]{b.editPingCount, b.editPortTimeout, b.editPacketSize, b.editTimeToLive, b.editPingsInterval};
    }

    private static String saved(int i) {
        return LastScanStore.getInstance().getString(KEYS[i], DEFAULTS[i]);
    }

    private static double value(int i) {
        return Double.parseDouble(saved(i));
    }
}
