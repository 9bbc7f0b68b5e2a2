package com.zennora.manager.binding;

import android.support.v7.widget.CardView;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.zennora.manager.R;

/**
 * Holds the views of layout/activity_wifi_signal_0. Slots 3 to 11 of the view array hold the nine
 * included rows, slot 2 the title, and 12 to 15 plain views.
 */
public class ActivityWifiSignalBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout adContainer;
    public final CardView signalCard;
    public final LineChart signalChart;
    public final TextView tvNameSignal;
    public final ViewTitleBinding viewTitle;
    public final WifiInfoLayoutBinding wifiInfoRow1;
    public final WifiInfoLayoutBinding wifiInfoRow2;
    public final WifiInfoLayoutBinding wifiInfoRow3;
    public final WifiInfoLayoutBinding wifiInfoRow4;
    public final WifiInfoLayoutBinding wifiInfoRow5;
    public final WifiInfoLayoutBinding wifiInfoRow6;
    public final WifiInfoLayoutBinding wifiInfoRow7;
    public final WifiInfoLayoutBinding wifiInfoRow8;
    public final WifiInfoLayoutBinding wifiInfoRow9;
    private final LinearLayout layoutTop;
    private final LinearLayout layoutBottom;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports true even before invalidateAll() first
     * runs.
     */
    private long dirtyFlags = -1;

    public ActivityWifiSignalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 10);
        // collect the layout's views and included bindings by binding index
        final Object[] os = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.adContainer = (FrameLayout) os[15];
        this.layoutTop = (LinearLayout) os[0];
        this.layoutTop.setTag(null);
        this.layoutBottom = (LinearLayout) os[1];
        this.layoutBottom.setTag(null);
        this.signalCard = (CardView) os[12];
        this.signalChart = (LineChart) os[14];
        this.tvNameSignal = (TextView) os[13];
        this.viewTitle = (ViewTitleBinding) os[2];
        setContainedBinding(this.viewTitle);
        // Row N sits at slot N + 2; for example, row1 is at 3 and row9 is at 11.
        this.wifiInfoRow7 = (WifiInfoLayoutBinding) os[9];
        setContainedBinding(this.wifiInfoRow7);
        this.wifiInfoRow9 = (WifiInfoLayoutBinding) os[11];
        setContainedBinding(this.wifiInfoRow9);
        this.wifiInfoRow5 = (WifiInfoLayoutBinding) os[7];
        setContainedBinding(this.wifiInfoRow5);
        this.wifiInfoRow6 = (WifiInfoLayoutBinding) os[8];
        setContainedBinding(this.wifiInfoRow6);
        this.wifiInfoRow8 = (WifiInfoLayoutBinding) os[10];
        setContainedBinding(this.wifiInfoRow8);
        this.wifiInfoRow2 = (WifiInfoLayoutBinding) os[4];
        setContainedBinding(this.wifiInfoRow2);
        this.wifiInfoRow1 = (WifiInfoLayoutBinding) os[3];
        setContainedBinding(this.wifiInfoRow1);
        this.wifiInfoRow4 = (WifiInfoLayoutBinding) os[6];
        setContainedBinding(this.wifiInfoRow4);
        this.wifiInfoRow3 = (WifiInfoLayoutBinding) os[5];
        setContainedBinding(this.wifiInfoRow3);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
        // The three arrays run in parallel with nine entries each. Slots 3 to 11 listed here are
        // the ones cast to WifiInfoLayoutBinding in the constructor.
        sIncludes.setIncludes(1, new String[]{"wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout", "wifi_info_layout"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11}, new int[]{R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout, R.layout.wifi_info_layout});
        sViewsWithIds = new SparseIntArray();
        // These slots continue from the last included row at 11. Changing one means changing the
        // matching os[] cast too.
        sViewsWithIds.put(R.id.signal_card, 12);
        sViewsWithIds.put(R.id.tv_name_signal, 13);
        sViewsWithIds.put(R.id.signal_chart, 14);
        sViewsWithIds.put(R.id.ad_container, 15);
    }

    public static ActivityWifiSignalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including none, reaches the exception below. With no tag, its message
        // shows "null".
        if ("layout/activity_wifi_signal_0".equals(view.getTag())) {
            return new ActivityWifiSignalBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
                // 1024 is 1 << 10, one bit above the 10 passed to super. The included rows are
                // invalidated only after this flag is set.
                dirtyFlags = 1024;
        }
        viewTitle.invalidateAll();
        wifiInfoRow1.invalidateAll();
        wifiInfoRow2.invalidateAll();
        wifiInfoRow3.invalidateAll();
        wifiInfoRow4.invalidateAll();
        wifiInfoRow5.invalidateAll();
        wifiInfoRow6.invalidateAll();
        wifiInfoRow7.invalidateAll();
        wifiInfoRow8.invalidateAll();
        wifiInfoRow9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are read under the lock. The included bindings are
            // then asked in order, and the first that reports true ends the check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (viewTitle.hasPendingBindings()) {
            return true;
        }
        if (wifiInfoRow1.hasPendingBindings()) {
            return true;
        }
        if (wifiInfoRow2.hasPendingBindings()) {
            return true;
        }
        if (wifiInfoRow3.hasPendingBindings()) {
            return true;
        }
        if (wifiInfoRow4.hasPendingBindings()) {
            return true;
        }
        if (wifiInfoRow5.hasPendingBindings()) {
            return true;
        }
        if (wifiInfoRow6.hasPendingBindings()) {
            return true;
        }
        if (wifiInfoRow7.hasPendingBindings()) {
            return true;
        }
        if (wifiInfoRow8.hasPendingBindings()) {
            return true;
        }
        if (wifiInfoRow9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dataFlag;
        synchronized(this) {
                // Reading and clearing in one block means a flag set while the rows below are
                // processed stays set for the next pass instead of being lost.
                dataFlag = dirtyFlags;
                dirtyFlags = 0;
        }
        executeBindingsOn(viewTitle);
        executeBindingsOn(wifiInfoRow1);
        executeBindingsOn(wifiInfoRow2);
        executeBindingsOn(wifiInfoRow3);
        executeBindingsOn(wifiInfoRow4);
        executeBindingsOn(wifiInfoRow5);
        executeBindingsOn(wifiInfoRow6);
        executeBindingsOn(wifiInfoRow7);
        executeBindingsOn(wifiInfoRow8);
        executeBindingsOn(wifiInfoRow9);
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
