/*
 * Turns a layout resource id, or the tag that marks a layout's root view, into the binding class
 * for that layout. getDataBinder switches on the layout id and hands the root view to that class's
 * static bind method. getLayoutId runs the other way, from a root tag back to the id through
 * reflection on R.layout. The two agree only while every tag keeps the layout/<name>_0 form. The
 * mapper holds no state, so one instance can serve every call.
 */
package android.databinding;

import android.view.View;

import com.zennora.manager.R;
import com.zennora.manager.binding.*;

/**
 * Maps each layout of the app to its binding class, as the data binding compiler would generate it.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Each case forwards to the bind method of that layout's class. Bind methods such as
     * ActivityPingBinding.bind check the view's tag and throw a RuntimeException when it is not
     * their layout's, so a view inflated from another layout fails instead of binding the wrong
     * fields. A new layout needs its own case here or it cannot be bound.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_about_us:
                return AboutUsBinding.bind(view, bindingComponent);
            case R.layout.activity_feedback:
                return FeedbackBinding.bind(view, bindingComponent);
            case R.layout.activity_help:
                return HelpBinding.bind(view, bindingComponent);
            case R.layout.activity_history:
                return ActivityHistoryBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_optimize_signal:
                return ActivityOptimizeSignalBinding.bind(view, bindingComponent);
            case R.layout.activity_ping:
                return ActivityPingBinding.bind(view, bindingComponent);
            case R.layout.activity_policy:
                return PolicyBinding.bind(view, bindingComponent);
            case R.layout.activity_router_manager:
                return ActivityRouterManagerBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return SettingBinding.bind(view, bindingComponent);
            case R.layout.activity_signal_result:
                return ActivitySignalResultBinding.bind(view, bindingComponent);
            case R.layout.activity_speed_test:
                return ActivitySpeedTestBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case R.layout.activity_traffic_detail:
                return ActivityTrafficDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_wake_on_lan:
                return ActivityWakeOnLanBinding.bind(view, bindingComponent);
            case R.layout.activity_whois:
                return ActivityWhoisBinding.bind(view, bindingComponent);
            case R.layout.activity_wifi_detail:
                return WiFiDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_wifi_signal:
                return ActivityWifiSignalBinding.bind(view, bindingComponent);
            case R.layout.choice_question_type:
                return ChoiceQuestionTypeBinding.bind(view, bindingComponent);
            case R.layout.dialog_js_http_auth:
                return DialogJsHttpAuthBinding.bind(view, bindingComponent);
            case R.layout.dialog_js_prompt:
                return DialogJsPromptBinding.bind(view, bindingComponent);
            case R.layout.dialog_ping_setting:
                return DialogPingSettingBinding.bind(view, bindingComponent);
            case R.layout.dialog_wake_on_lan:
                return DialogWakeOnLanBinding.bind(view, bindingComponent);
            case R.layout.fragment_device_list:
                return DeviceListFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_discover:
                return DiscoverFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_optimize_signal:
                return OptimizeSignalFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_password:
                return PasswordFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_router:
                return RouterFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_speed_test:
                return SpeedTestFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_wifiinfo:
                return WifiInfoFragmentBinding.bind(view, bindingComponent);
            case R.layout.item_device:
                return DeviceItemBinding.bind(view, bindingComponent);
            case R.layout.item_device_list_tittle:
                return DeviceListTittleItemBinding.bind(view, bindingComponent);
            case R.layout.view_title:
                return ViewTitleBinding.bind(view, bindingComponent);
            case R.layout.wifi_device_count_layout:
                return WifiDeviceCountLayoutBinding.bind(view, bindingComponent);
            case R.layout.wifi_info_layout:
                return WifiInfoLayoutBinding.bind(view, bindingComponent);
        }
        // Reached when layoutId matches no case, including the 0 that getLayoutId returns for an
        // unusable tag. The caller then gets null, not an exception.
        return null;
    }

    /**
     * Takes the same arguments as the single-view form but for an array of roots, and returns null
     * for every layout id.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout has a merge root, so none binds to several views.
        return null;
    }

    int getLayoutId(String tag) {
        // Tags read "layout/<name>_0"; the name is the layout's field in R.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            // Any other tag shape, null included, maps to 0, which matches no case in
            // getDataBinder.
            return 0;
        }
        try {
            // substring(7, length - 2) drops the 7 characters of "layout/" and the trailing "_0",
            // so "layout/activity_ping_0" becomes "activity_ping". That name's field in R.layout
            // is then read with getInt(null), which works because the field is static.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // A name with no field in R.layout, such as "layout/nothing_0", throws
            // NoSuchFieldException, a ReflectiveOperationException, and also yields 0.
            return 0;
        }
    }

    String convertBrIdToString(int id) {
        // Only id 0 has a name here, "_all"; every other id gives null.
        return id == 0 ? "_all" : null;
    }
}
