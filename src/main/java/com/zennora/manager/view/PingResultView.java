package com.zennora.manager.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.manager.R;

/**
 * One row of the ping results: three texts side by side (for a reply its sequence, time and time
 * to live; for the summary the received count, average time and loss).
 */
public class PingResultView extends LinearLayout {
    private final TextView first;
    private final TextView second;
    private final TextView third;

    public PingResultView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int horizontal = Math.round(16 * getResources().getDisplayMetrics().density);
        int vertical = Math.round(10 * getResources().getDisplayMetrics().density);
        setPadding(horizontal, vertical, horizontal, vertical);
        LayoutInflater.from(context).inflate(R.layout.item_ping_result, this, true);
        first = (TextView) findViewById(R.id.tv_ping_result_a);
        second = (TextView) findViewById(R.id.tv_ping_result_b);
        third = (TextView) findViewById(R.id.tv_ping_result_c);
    }

    public void setResult(String a, String b, String c) {
        first.setText(a);
        second.setText(b);
        third.setText(c);
    }
}
