/*
 * Binds the Wi-Fi information screen: a NestedScrollView root with a ripple group around a state
 * image and text, a check button, a signal card and a traffic card each holding a line chart, an
 * ad card and two row containers. The constructor fills a twenty-one-slot array from the tagged
 * tree and exposes every non-root view as a public field, keeping the root private. Binding state
 * is a single dirty flag, set by invalidateAll and cleared by executeBindings, with no variables
 * or observed fields behind it.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.zennora.manager.R;

public class WifiInfoFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    private final NestedScrollView rootScroll;
    /**
     * -1 sets every bit, so the binding is pending from construction, even before invalidateAll
     * stores 1.
     */
    private long mDirtyFlags = -1;
    public final AppCompatButton btnCheck;
    public final CardView cvAdContainer;
    public final FrameLayout flAdContainer;
    public final FrameLayout flRipple;
    public final FrameLayout flRippleBgBig;
    public final FrameLayout flRippleBgSmall;
    public final ImageView ivWifiState;
    public final LinearLayout llOptimizeSignal;
    public final LinearLayout llSpeedTest;
    public final LinearLayout llTrafficContent;
    public final CardView signalCard;
    public final LineChart signalChart;
    public final View titleShadow;
    public final CardView trafficCard;
    public final LineChart trafficChart;
    public final TextView tvTrafficDownContent;
    public final TextView tvTrafficSpeed;
    public final TextView tvTrafficUpContent;
    public final TextView tvWifiStates;
    public final TextView tvWirelessNetwork;

    static {
        // Slots are fixed here and used as indexes by the constructor, e.g. signal_chart at 10 and
        // traffic_chart at 16, both cast to LineChart.
        sViewIds.put(R.id.fl_ripple_bg_big, 1);
        sViewIds.put(R.id.fl_ripple, 2);
        sViewIds.put(R.id.fl_ripple_bg_small, 3);
        sViewIds.put(R.id.iv_wifi_state, 4);
        sViewIds.put(R.id.tv_wifi_states, 5);
        sViewIds.put(R.id.btn_check, 6);
        sViewIds.put(R.id.title_shadow, 7);
        sViewIds.put(R.id.signal_card, 8);
        sViewIds.put(R.id.tv_wireless_network, 9);
        sViewIds.put(R.id.signal_chart, 10);
        sViewIds.put(R.id.traffic_card, 11);
        sViewIds.put(R.id.tv_traffic_speed, 12);
        sViewIds.put(R.id.ll_traffic_content, 13);
        sViewIds.put(R.id.tv_traffic_down_content, 14);
        sViewIds.put(R.id.tv_traffic_up_content, 15);
        sViewIds.put(R.id.traffic_chart, 16);
        sViewIds.put(R.id.cv_ad_container, 17);
        sViewIds.put(R.id.fl_ad_container, 18);
        sViewIds.put(R.id.ll_speed_test, 19);
        sViewIds.put(R.id.ll_optimize_signal, 20);
    }

    public WifiInfoFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twenty-one slots: the root at 0 and the twenty ids at 1 to 20; adding an id means
        // raising this count and giving it a new slot.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewIds);
        this.btnCheck = (AppCompatButton) bindings[6];
        this.cvAdContainer = (CardView) bindings[17];
        this.flAdContainer = (FrameLayout) bindings[18];
        this.flRipple = (FrameLayout) bindings[2];
        this.flRippleBgBig = (FrameLayout) bindings[1];
        this.flRippleBgSmall = (FrameLayout) bindings[3];
        this.ivWifiState = (ImageView) bindings[4];
        this.llOptimizeSignal = (LinearLayout) bindings[20];
        this.llSpeedTest = (LinearLayout) bindings[19];
        this.llTrafficContent = (LinearLayout) bindings[13];
        this.rootScroll = (NestedScrollView) bindings[0];
        // The layout tag was already matched by bind; clearing it makes a second bind on this view
        // throw.
        this.rootScroll.setTag(null);
        this.signalCard = (CardView) bindings[8];
        this.signalChart = (LineChart) bindings[10];
        this.titleShadow = (View) bindings[7];
        this.trafficCard = (CardView) bindings[11];
        this.trafficChart = (LineChart) bindings[16];
        this.tvTrafficDownContent = (TextView) bindings[14];
        this.tvTrafficSpeed = (TextView) bindings[12];
        this.tvTrafficUpContent = (TextView) bindings[15];
        this.tvWifiStates = (TextView) bindings[5];
        this.tvWirelessNetwork = (TextView) bindings[9];
        // Attaches this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static WifiInfoFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_wifiinfo_0".equals(view.getTag())) {
            return new WifiInfoFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
