/*
 * Shows the current Wi-Fi connection's SSID, DHCP gateway, subnet mask and two DNS servers, the
 * access point's BSSID, frequency and channel, the broadcast address, and a host address fetched
 * in the background. The three getters give the base class its toolbar, title and layout.
 * initViews sets every row's label, then loadWiFiInfo fills the values. Each row in the binding
 * pairs a label view with a value view, and a value whose source is null or fails keeps whatever
 * the layout shows.
 */
package com.zennora.manager.mvp.activity;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.zennora.manager.R;
import com.zennora.manager.binding.WiFiDetailBinding;
import com.zennora.manager.comm.util.ChannelUtil;
import com.zennora.manager.comm.util.NetUtil;
import com.zennora.manager.comm.util.SpeedFormatter;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.network.util.NetworkUtil;
import com.zennora.utils.LogUtil;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Read-only screen listing the current Wi-Fi connection's addresses, channel and frequency. Every
 * value is read once, during initViews.
 */
public class WiFiDetailActivity extends WiFiBaseActivity<WiFiDetailBinding> {

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbarLayout.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.wifi_info);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_detail;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initLabels();
        loadWiFiInfo();
    }

    @Override
    protected void initData() {

    }

    private void initLabels() {
        // Labels get a trailing colon here, except the MAC row, which shows its string unchanged;
        // the two DNS rows share one string and differ only by the appended 1 or 2.
        binding.hostRow.label.setText(getString(R.string.host) + ":");
        binding.gatewayRow.label.setText(getString(R.string.gate_way) + ":");
        binding.channelRow.label.setText(getString(R.string.channel) + ":");
        binding.dns1Row.label.setText(getString(R.string.dns) + "1:");
        binding.dns2Row.label.setText(getString(R.string.dns) + "2:");
        binding.macRow.label.setText(getString(R.string.mac_address));
        binding.subnetMaskRow.label.setText(getString(R.string.subnet_mask) + ":");
        binding.broadcastRow.label.setText(getString(R.string.broadcast_address) + ":");
        binding.frequencyRow.label.setText(getString(R.string.frequency) + ":");
    }

    private void loadWiFiInfo() {
        binding.ssidText.setText(NetworkUtil.getSsid(this));
        WifiManager wifiManager = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE));
        // If getDhcpInfo returns null, the gateway, mask and DNS rows stay unset.
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();

        if (dhcpInfo != null) {
            // DhcpInfo stores each address as an int, and SpeedFormatter.formatIp turns it into
            // the text shown.
            String gateway = SpeedFormatter.formatIp(dhcpInfo.gateway);
            String netMask = SpeedFormatter.formatIp(dhcpInfo.netmask);
            String dns1 = SpeedFormatter.formatIp(dhcpInfo.dns1);
            String dns2 = SpeedFormatter.formatIp(dhcpInfo.dns2);
            binding.dns1Row.value.setText(dns1);
            binding.dns2Row.value.setText(dns2);
            binding.gatewayRow.value.setText(gateway);
            binding.subnetMaskRow.value.setText(netMask);
        }

        WifiInfo wifiInfo = NetworkUtil.getWifiInfo(this);
        if (wifiInfo != null) {
            // The row labelled MAC address shows the BSSID, the access point's hardware address,
            // not this device's.
            binding.macRow.value.setText(wifiInfo.getBSSID());
            // WifiInfo.getFrequency exists only from API 21, so on older systems the frequency and
            // channel rows stay unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.frequencyRow.value.setText(wifiInfo.getFrequency() + " MHz");
                // ChannelUtil.getChannel maps the frequency in MHz to a channel. Appending an
                // empty string turns the number into text; passing the int directly would pick the
                // setText overload that takes a string resource ID.
                binding.channelRow.value.setText(ChannelUtil.getChannel(wifiInfo.getFrequency()) + "");
            }
        }

        try {
            binding.broadcastRow.value.setText(NetUtil.getBroadcastAddress(this).getHostAddress());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Look up the host address off the main thread, then show it on the UI thread
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
               subscriber.onNext(SpeedFormatter.getPublicIp());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        try {
                            // TextUtils.isEmpty is true for both null and an empty string, so a
                            // lookup that yields either leaves the host row untouched.
                            if (!TextUtils.isEmpty(s)) {
                                binding.hostRow.value.setText(s);
                            }
                        } catch (Exception e) {
                            LogUtil.error("WiFiInfoFragment initControls exception", e);
                        }
                    }
                });
    }
}
