/*
 * Lists saved Wake-on-LAN devices and sends wake requests for them. The presenter owns the device
 * list: initViews refreshes it and builds the adapter from it, and onDevicesChanged redraws the
 * list when the presenter reports a change. Tapping a device or the add button opens one dialog,
 * prefilled for an existing device or with the broadcast address for a new one. Its wake button
 * validates the fields and hands them, together with the dialog, to presenter.wakeDevice. The
 * outcome comes back through onWakeResult, which logs an analytics event and shows a toast naming
 * the MAC address.
 */
package com.zennora.manager.mvp.activity.tool;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zennora.manager.R;
import com.zennora.manager.adapter.DeviceAdapter;
import com.zennora.manager.binding.ActivityWakeOnLanBinding;
import com.zennora.manager.binding.DialogWakeOnLanBinding;
import com.zennora.manager.comm.manager.AnalyticsManager;
import com.zennora.manager.comm.manager.WakeOnLanManager;
import com.zennora.manager.comm.util.NetUtil;
import com.zennora.manager.comm.util.ToastUtils;
import com.zennora.manager.mvp.presenter.WakeOnLanPresenter;
import com.zennora.manager.mvp.activity.view.WakeOnLanView;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.manager.mvp.contract.WifiListContract;
import com.zennora.manager.mvp.data.bean.WolDevice;
import com.zennora.utils.LogUtil;

import java.io.IOException;

public class WakeOnLanActivity extends WiFiBaseActivity<ActivityWakeOnLanBinding> implements DeviceAdapter.OnItemClickListener, WakeOnLanView {
    private WifiListContract presenter;
    private DeviceAdapter adapter;

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wake_on_lan);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wake_on_lan;
    }

    @Override
    protected void initData() {
        AnalyticsManager.getInstance().logEvent("show_wake_page");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new WakeOnLanPresenter();
        presenter.registerView(this);
        // refresh runs before the adapter is built from presenter.getDevices().
        presenter.refresh();
        binding.deviceList.setLayoutManager(new LinearLayoutManager(this));
        binding.deviceList.setEmptyView(binding.emptyView);
        // The adapter is given the presenter's device list and this activity as its click
        // listener, so taps arrive at onItemClick with a position.
        adapter = new DeviceAdapter(presenter.getDevices(), this);
        binding.deviceList.setAdapter(adapter);
    }

    public void onAddClick(View view) {
        AnalyticsManager.getInstance().logEvent("click_wake_add");
        // -1 is outside the list range, so the dialog opens blank with only the broadcast address
        // filled in and no delete button.
        showWakeDialog(-1);
    }


    @Override
    public void onWakeResult(final WakeOnLanManager.WakeState result, String mac) {
        if (result == WakeOnLanManager.WakeState.SUCCESS) {
            AnalyticsManager.getInstance().logEvent("wake_success");
            ToastUtils.show(String.format(getString(R.string.wol_sent), mac));
        } else if (result == WakeOnLanManager.WakeState.UNKNOWNHOST) {
            AnalyticsManager.getInstance().logEvent("wake_failed");
            ToastUtils.show(String.format(getString(R.string.wol_unknown_host), mac));
        } else if (result == WakeOnLanManager.WakeState.FAILED) {
            AnalyticsManager.getInstance().logEvent("wake_failed");
            ToastUtils.show(String.format(getString(R.string.wol_sent_failed), mac));
        } else {
            AnalyticsManager.getInstance().logEvent("wake_failed");
            ToastUtils.show(String.format(getString(R.string.wol_sent_failed), mac));
        }
    }

    /**
     * Reads the three fields and checks them only for emptiness, in the order port, host, MAC.
     * Only the first empty field gets an error. The MAC is upper-cased first, so "aa:bb" is sent
     * as "AA:BB". On any error the dialog stays open, because this handler replaces the button's
     * default dismiss.
     */
    private void submitWakeForm(AlertDialog dialog, DialogWakeOnLanBinding dialogBinding) {
        String mac = dialogBinding.editMacAddress.getText().toString().toUpperCase();
        String address = dialogBinding.editHostAddress.getText().toString();
        String port = dialogBinding.editPort.getText().toString();
        if (TextUtils.isEmpty(port)) {
            dialogBinding.editPort.setError(getString(R.string.can_not_empty));
        } else if (TextUtils.isEmpty(address)) {
            dialogBinding.editHostAddress.setError(getString(R.string.can_not_empty));
        } else if (TextUtils.isEmpty(mac)) {
            dialogBinding.editMacAddress.setError(getString(R.string.mac_input_tip));
        } else {
            presenter.wakeDevice(dialog,mac,address,port);
        }
    }

    /**
     * position selects the device to edit. Any value outside 0 to size minus one opens a blank
     * form for a new device.
     */
    private void showWakeDialog(final int position) {
        final DialogWakeOnLanBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_wake_on_lan, null, false);
        // A position inside the list means an existing device, whose values fill the fields.
        if (position >= 0 && (position < presenter.getDevices().size())) {
            WolDevice dev = presenter.getDevices().get(position);
            dialogBinding.editMacAddress.setText(dev.getMacAddress());
            dialogBinding.editHostAddress.setText(dev.getHost());
            dialogBinding.editPort.setText(dev.getPort());

        } else {

            // If the broadcast address lookup throws, the host field stays empty and the error is
            // only logged.
            try {
                dialogBinding.editHostAddress.setText(NetUtil.getBroadcastAddress(WakeOnLanActivity.this).getHostAddress());
            } catch (IOException e1) {
                LogUtil.error("WakeOnLanActivity showSettingDialog exception", e1);
                e1.printStackTrace();
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(WakeOnLanActivity.this).setTitle(R.string.wake_on_lan).setView(dialogBinding.getRoot())
                .setPositiveButton(R.string.wake, null);
        if (position >= 0 && (position < presenter.getDevices().size())) {
            // Delete is offered only for an existing device and passes its position to
            // presenter.deleteDevice.
            builder.setNegativeButton(R.string.delete, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    presenter.deleteDevice(position);
                }
            });
        }

        final AlertDialog dialog = builder.setNeutralButton(R.string.cancel, null).create();
        dialog.show();
        // getButton returns the button only after show. Replacing its click listener bypasses the
        // automatic dismiss, so the dialog stays open when validation fails, and the dialog itself
        // is passed on to wakeDevice.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitWakeForm(dialog, dialogBinding);
            }

        });




    }

    @Override
    public void onDevicesChanged() {
        // The whole list is redrawn on any change, since no position is reported.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped position goes straight to showWakeDialog, which checks it against the device
        // list before filling the form.
        showWakeDialog(position);
    }

}
