/*
 * Binds the device list screen. The constructor maps its tagged views into eight slots and keeps
 * the list, header, progress bar, shadow, floating button and both containers. It also links an
 * included device-count layout as a child binding. Invalidation, the pending check and execution
 * each handle this binding's own flag first and then delegate to the included binding, so the
 * nested layout is refreshed together with the screen.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zennora.manager.R;
import com.zennora.manager.view.RecyclerViewHeader;

public class DeviceListFragmentBinding extends ViewDataBinding {
    /**
     * Eight slots; the include lives inside slot 1, llContainer, and its binding occupies slot 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewIds;
    public final LinearLayout llContainer;
    private long mDirtyFlags = -1;
    public final FloatingActionButton fabDevice;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerViewHeader lvHeader;
    public final ProgressBar progressBarDevice;
    public final RecyclerView recyclerViewDevice;
    public final View titleShadow;
    public final WifiDeviceCountLayoutBinding wifiDeviceCount;

    static {
        sIncludes.setIncludes(1, new String[]{"wifi_device_count_layout"}, new int[]{2}, new int[]{R.layout.wifi_device_count_layout});
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.recyclerview_device, 3);
        sViewIds.put(R.id.lv_header, 4);
        sViewIds.put(R.id.progress_bar_device_fragment, 5);
        sViewIds.put(R.id.title_shadow, 6);
        sViewIds.put(R.id.fab_device, 7);
    }

    public DeviceListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot is reserved in the base class, though onFieldChange below reports
        // every change as unhandled.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewIds);
        this.fabDevice = (FloatingActionButton) bindings[7];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.llContainer = (LinearLayout) bindings[1];
        this.llContainer.setTag(null);
        this.lvHeader = (RecyclerViewHeader) bindings[4];
        this.progressBarDevice = (ProgressBar) bindings[5];
        this.recyclerViewDevice = (RecyclerView) bindings[3];
        this.titleShadow = (View) bindings[6];
        this.wifiDeviceCount = (WifiDeviceCountLayoutBinding) bindings[2];
        // Makes this binding the container of the count layout, so that layout's rebind requests
        // go through this one.
        setContainedBinding(this.wifiDeviceCount);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value, here 2, makes hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        this.wifiDeviceCount.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero, so the screen still counts as
        // pending while the count layout is.
        return this.wifiDeviceCount.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Executes the count layout's pending work in the same pass as the screen.
        executeBindingsOn(this.wifiDeviceCount);
    }

    public static DeviceListFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_device_list_0".equals(view.getTag())) {
            return new DeviceListFragmentBinding(bindingComponent, view);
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
