/*
 * Binds the speed test screen: a NestedScrollView root with a meter frame and arrow image, three
 * ring progress views each paired with a frame and a TextView, two title texts, and an ad card
 * with its frame. The constructor builds a seventeen-slot array from the tagged tree and exposes
 * each view as a public field. Nothing is bound by expression, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one dirty flag.
 */
package com.zennora.manager.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.timqi.sectorprogressview.ColorfulRingProgressView;
import com.zennora.manager.R;

public class SpeedTestFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Public root field, so callers can use the scroll container directly.
     */
    public final NestedScrollView scrollRoot;
    private long mDirtyFlags = -1;
    public final CardView cvAdContainer;
    public final FrameLayout flAdContainer;
    public final FrameLayout flCircleDown;
    public final FrameLayout flCirclePing;
    public final FrameLayout flCircleUp;
    public final LinearLayout llSignalResult;
    public final ColorfulRingProgressView progressBarDown;
    public final ColorfulRingProgressView progressBarPing;
    public final ColorfulRingProgressView progressBarUp;
    public final ImageView speedTestMeterArrow;
    public final FrameLayout speedTestMeterFrame;
    public final TextView tvDownload;
    public final TextView tvDownloadTittle;
    public final TextView tvPing;
    public final TextView tvUpload;
    public final TextView tvUploadTittle;

    static {
        // Each ring group takes three consecutive slots (frame, progress ring, text): 4, 5 and 6
        // for up, 7, 8 and 9 for ping, and 10, 11 and 12 for down.
        sViewIds.put(R.id.ll_signal_result, 1);
        sViewIds.put(R.id.speed_test_meter_framelayout, 2);
        sViewIds.put(R.id.speed_test_meter_arrow, 3);
        sViewIds.put(R.id.fl_circle_up, 4);
        sViewIds.put(R.id.progressBar_up, 5);
        sViewIds.put(R.id.tv_upload, 6);
        sViewIds.put(R.id.fl_circle_ping, 7);
        sViewIds.put(R.id.progressBar_ping, 8);
        sViewIds.put(R.id.tv_ping, 9);
        sViewIds.put(R.id.fl_circle_down, 10);
        sViewIds.put(R.id.progressBar_down, 11);
        sViewIds.put(R.id.tv_download, 12);
        sViewIds.put(R.id.tv_upload_tittle, 13);
        sViewIds.put(R.id.tv_download_tittle, 14);
        sViewIds.put(R.id.cv_ad_container, 15);
        sViewIds.put(R.id.fl_ad_container, 16);
    }

    public SpeedTestFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots: the root at 0 and the sixteen ids above at 1 to 16; the casts below
        // throw ClassCastException if an id holds another view type.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewIds);
        this.cvAdContainer = (CardView) bindings[15];
        this.flAdContainer = (FrameLayout) bindings[16];
        this.flCircleDown = (FrameLayout) bindings[10];
        this.flCirclePing = (FrameLayout) bindings[7];
        this.flCircleUp = (FrameLayout) bindings[4];
        this.llSignalResult = (LinearLayout) bindings[1];
        this.progressBarDown = (ColorfulRingProgressView) bindings[11];
        this.progressBarPing = (ColorfulRingProgressView) bindings[8];
        this.progressBarUp = (ColorfulRingProgressView) bindings[5];
        this.scrollRoot = (NestedScrollView) bindings[0];
        // Clears the root's layout tag after bind has checked it, so binding the same view again
        // throws.
        this.scrollRoot.setTag(null);
        this.speedTestMeterArrow = (ImageView) bindings[3];
        this.speedTestMeterFrame = (FrameLayout) bindings[2];
        this.tvDownload = (TextView) bindings[12];
        this.tvDownloadTittle = (TextView) bindings[14];
        this.tvPing = (TextView) bindings[9];
        this.tvUpload = (TextView) bindings[6];
        this.tvUploadTittle = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending; 1 replaces the initial -1, and
            // executeBindings later resets it to 0.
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
        // Read and reset under the lock that invalidateAll uses, so a request made after this
        // block survives to the next pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static SpeedTestFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; a null or different tag throws
        // with the tag in the message.
        if ("layout/fragment_speed_test_0".equals(view.getTag())) {
            return new SpeedTestFragmentBinding(bindingComponent, view);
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
