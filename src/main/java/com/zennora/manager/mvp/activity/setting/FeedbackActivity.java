/*
 * Collects a free-text feedback message plus an optional type and sends it by email together with
 * device and app details. initViews adds a submit TextView to the right end of the toolbar, and
 * initListeners wires it and two radio-style rows. The rows share the feedbackType field and two
 * click counters, which decide whether a tap selects or clears a type. Submitting hands the text
 * and current type to sendFeedback, which builds the email on a ThreadPool thread and, if anything
 * there throws, appends the message to a stored "feedback" string instead.
 */
package com.zennora.manager.mvp.activity.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zennora.manager.R;
import com.zennora.manager.binding.FeedbackBinding;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.manager.mvp.data.model.FeedbackEntity;
import com.zennora.utils.AppInfoUtil;
import com.zennora.utils.EmailUtil;
import com.zennora.utils.LastScanStore;
import com.zennora.utils.SystemUtil;
import com.zennora.utils.ThreadPool;
import com.zennora.utils.ToastUtil;

import java.util.Locale;
import java.util.TimeZone;

public class FeedbackActivity extends WiFiBaseActivity<FeedbackBinding> {

    /**
     * Type sent with the message: 0 means none, 1 question, 2 suggestion, matching the mapping
     * used when the email body is built.
     */
    int feedbackType = 0;
    /**
     * Parity counters for the two rows: an even count means the next tap on that row selects it,
     * an odd count means the next tap clears it.
     */
    int questionClickCount;
    int suggestionClickCount;
    private TextView submitButton;

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_feedback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        AnalyticsManager.getInstance().logEvent("show_feed_back");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        View view = createActionBarView();
        if (view != null) {
            // Toolbar.LayoutParams with Gravity.RIGHT pins the submit view to the end of the
            // toolbar.
            binding.viewTitle.toolbar.addView(view, new Toolbar.LayoutParams(Gravity.RIGHT));

        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    protected View createActionBarView() {
        View view = getLayoutInflater().inflate(R.layout.top_action_bar, null);
        // The inflated root of top_action_bar is cast straight to TextView, so that layout's root
        // must be a TextView; initListeners dereferences this field, so initViews must run before
        // it.
        submitButton = (TextView) view;
        return view;
    }

    @Override
    protected void initListeners() {
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length message is rejected with a toast; text made only of spaces
                // passes this check and is sent.
                if (TextUtils.isEmpty(binding.etFeedback.getText().toString())) {
                    ToastUtil.show(R.string.feedbackMessage);
                } else {
                    sendFeedback(binding.etFeedback.getText().toString(), feedbackType);
                }
            }
        });
        binding.layoutFeedbackType.llQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked case: the first tap on question (count 0) selects it, sets type 1 and
                // resets suggestionClickCount; a second tap (count 1) clears it back to type 0. A
                // tap on suggestion in between resets this counter to 0, so the next tap here
                // selects question again instead of clearing it.
                if (questionClickCount % 2 == 0) {
                    binding.layoutFeedbackType.ivQuestion.setImageResource(R.drawable.radio_selected);
                    binding.layoutFeedbackType.ivSuggestion.setImageResource(R.drawable.radio_normal);
                    feedbackType = 1;
                    suggestionClickCount = 0;
                } else {
                    binding.layoutFeedbackType.ivQuestion.setImageResource(R.drawable.radio_normal);
                    feedbackType = 0;
                }
                questionClickCount++;
            }
        });
        binding.layoutFeedbackType.llSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the question row with type 2; resetting questionClickCount makes the
                // other row's next tap a select.
                if (suggestionClickCount % 2 == 0) {
                    binding.layoutFeedbackType.ivSuggestion.setImageResource(R.drawable.radio_selected);
                    binding.layoutFeedbackType.ivQuestion.setImageResource(R.drawable.radio_normal);
                    feedbackType = 2;
                    questionClickCount = 0;
                } else {
                    feedbackType = 0;
                    binding.layoutFeedbackType.ivSuggestion.setImageResource(R.drawable.radio_normal);
                }
                suggestionClickCount++;
            }
        });
    }

    /**
     * The feedbackType parameter shadows the field, so the type captured at tap time is sent even
     * if the rows change while the background task runs.
     */
    private void sendFeedback(final String message, final int feedbackType) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String[] mailReceiver = new String[]{"feedback@mail.example"};
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    FeedbackEntity entity = new FeedbackEntity();
                    entity.setMessage(message);
                    entity.setType(feedbackType);
                    entity.setVersionCode(AppInfoUtil.getVersionCode());
                    entity.setVersionName(AppInfoUtil.getVersionName());
                    entity.setPackageName(AppInfoUtil.getPackageName());
                    entity.setPhoneModel(Build.MODEL);
                    entity.setBrand(Build.BRAND);
                    entity.setBoard(Build.BOARD);
                    entity.setAndroidVersion(Build.VERSION.RELEASE);
                    // Time zone display name and country come from the device defaults at send
                    // time.
                    entity.setTimeZone(TimeZone.getDefault().getDisplayName());
                    entity.setCountry(Locale.getDefault().getCountry());
                    entity.setResolution(SystemUtil.getResolution(FeedbackActivity.this));
                    entity.setDensity(dm.density);
                    entity.setRomId(Build.ID);
                    entity.setRomManufacturer(Build.MANUFACTURER);

                    // The type is written as text: 1 gives "question", 2 "suggestion", and any
                    // other value "none"; each remaining field follows on its own "Label:value"
                    // line.
                    String emailBody = "Type:" + (1 == feedbackType ? "question" : 2 == feedbackType ? "suggestion" : "none") + "\nMessage:" + message
                            + "\n" + "RomId:" + entity.getRomId() + "\n" + "RomManufacturer:" + entity.getRomManufacturer()
                            + "\n" + "PhoneModel:" + entity.getPhoneModel() + "\n" + "Product:" + entity.getProduct() + "\n" + "Board:"
                            + entity.getBoard() + "\n" + "AndroidVersion:" + entity.getAndroidVersion() + "\n" + "PackageName:"
                            + entity.getPackageName() + "\n" + "VersionName:" + entity.getVersionName() + "\n" + "VersionCode:"
                            + entity.getVersionCode() + "\n" + "TimeZone:" + entity.getTimeZone() + "\n" + "Country:" + entity.getCountry()
                            + "\n" + "TotalMemory:" + entity.getTotalMemory() + "\n" + "FreeMemory:" + entity.getFreeMemory() + "\n"
                            + "Resolution:" + entity.getResolution() + "\n" + "Density:" + entity.getDensity();


                    EmailUtil.sendEmail(FeedbackActivity.this, mailReceiver, "Feedback", emailBody);
                } catch (Exception e) {
                    String feedBackStr = LastScanStore.getInstance().getString("feedback", "");
                    if (!TextUtils.isEmpty(feedBackStr)) {
                        feedBackStr += "\u001e";
                        feedBackStr += message;
                        LastScanStore.getInstance().putString("feedback", feedBackStr);
                    } else {
                        LastScanStore.getInstance().putString("feedback", message);
                    }
                }
            }
        });
    }
}
