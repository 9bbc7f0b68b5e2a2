package com.zennora.manager.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.manager.R;

/**
 * One row of the ping results: three texts side by side (a reply's sequence, time and time to
 * live, or the summary's received count, average time and loss).
 */
public class PingResultView extends LinearLayout {
    private final TextView[] texts = new TextView[3];

    public PingResultView(Context context) {
        super(context);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        LayoutInflater.from(context).inflate(R.layout.item_ping_result, this, true);
        texts[0] = findViewById(R.id.tv_ping_result_a);
        texts[1] = findViewById(R.id.tv_ping_result_b);
        texts[2] = findViewById(R.id.tv_ping_result_c);
    }

    public void setResult(String pingCount, String avg, String result) {
        texts[0].setText(pingCount);
        texts[1].setText(avg);
        texts[2].setText(result);
    }
}
