/*
 * Lists update notes. It is a plain Activity rather than a WiFiBaseActivity: it logs
 * "show_version_update", reads the common_string string array and adds one black TextView per
 * entry to the update-content layout. If the array is empty, the activity finishes right away.
 */
package com.zennora.manager.mvp.activity.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennora.manager.R;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.utils.DensityUtil;

public class VersionContentActivity extends Activity {

    /**
     * 更新内容 LinearLayout
     */
    private LinearLayout updateContentLayout;

    /**
     * 分享 LinearLayout
     */
    private LinearLayout shareLayout;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_version_content);
        AnalyticsManager.getInstance().logEvent("show_version_update");

        updateContentLayout = findViewById(R.id.ll_version_update_content);
        shareLayout = findViewById(R.id.ll_version_share);

        // Entries are shown in array order; e.g. three entries produce three stacked TextViews.
        String[] contentString = getResources().getStringArray(R.array.common_string);
        Log.d("updates", contentString.length > 0 ? contentString[0] : "");
        if (contentString != null && contentString.length > 0) {
            for (int i = 0; i < contentString.length; i++) {
                TextView contentTextView = new TextView(this);
                // Each line needs its own params so the margins differ per line
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                contentTextView.setText(contentString[i]);
                contentTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
                if (i == 0) {
                    layoutParams.setMargins(0, DensityUtil.dp2px(this, 14), 0, 0);
                } else {
                    layoutParams.setMargins(0, DensityUtil.dp2px(this, 10), 0, 0);
                }
                contentTextView.setLayoutParams(layoutParams);
                updateContentLayout.addView(contentTextView);
            }
        } else {
            // With no entries there is nothing to list, so the screen closes instead of staying
            // blank.
            finish();
        }
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

}
