package com.zennora.manager.mvp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennora.manager.R;
import com.zennora.manager.binding.DialogJsHttpAuthBinding;
import com.zennora.manager.binding.DialogJsPromptBinding;
import com.zennora.manager.binding.RouterFragmentBinding;
import com.zennora.manager.mvp.activity.view.SignalSource;
import com.zennora.manager.mvp.fragment.base.WiFiBaseFragment;

import java.util.Locale;

/**
 * Router tab: the admin page of the network's gateway ("http://" + the DHCP gateway) in a WebView,
 * with a loading page, a fail page, and dialogs for HTTP logins and JavaScript prompts.
 */
public class RouterFragment extends WiFiBaseFragment<RouterFragmentBinding> {
    /** The router tab's position in the pager of the signal source. */
    private static final int ROUTER_PAGE = 0;

    private SignalSource signalSource;
    /** Set by onReceivedError, cleared when a load starts, so onPageFinished keeps the fail page. */
    private boolean loadFailed;

    public void setSignalSource(SignalSource signalSource) {
        this.signalSource = signalSource;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_router;
    }

    @Override
    protected void initView() {
        WebSettings settings = binding.webviewRouter.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Set before initData loads the page, so the first load reaches them too.
        binding.webviewRouter.setWebViewClient(new RouterWebViewClient());
        binding.webviewRouter.setWebChromeClient(new RouterChromeClient());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadRouterPage();
    }

    @Override
    protected void initListener() {
        // The page's clients are set in initView; the toolbar's refresh calls refresh().
    }

    /**
     * Loads the router page again, when the view exists and the router tab is the one shown.
     */
    public void refresh() {
        if (binding == null) {
            return;
        }
        if (signalSource != null && signalSource.getCurrentPage() != ROUTER_PAGE) {
            return;
        }
        loadRouterPage();
    }

    @Override
    public void onDestroyView() {
        binding.webviewRouter.stopLoading();
        super.onDestroyView();
    }

    private void loadRouterPage() {
        String gateway = getGateway();
        if (gateway == null) {
            showFailPage();
            return;
        }
        binding.webviewRouter.loadUrl("http://" + gateway);
    }

    /**
     * The gateway of the current DHCP lease as a dotted address, or null without one. DhcpInfo
     * keeps it as an int whose lowest byte is the first part of the address.
     */
    private String getGateway() {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return null;
        }
        DhcpInfo info = wifiManager.getDhcpInfo();
        if (info == null || info.gateway == 0) {
            return null;
        }
        int g = info.gateway;
        return String.format(Locale.US, "%d.%d.%d.%d", g & 0xff, (g >> 8) & 0xff, (g >> 16) & 0xff, (g >> 24) & 0xff);
    }

    private void showFailPage() {
        binding.rlLoadingPage.setVisibility(View.GONE);
        binding.webviewRouter.setVisibility(View.INVISIBLE);
        binding.svWebFailPage.setVisibility(View.VISIBLE);
    }

    private void showHttpAuthDialog(final HttpAuthHandler handler, String host, String realm) {
        final DialogJsHttpAuthBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_js_http_auth, null, false);
        dialogBinding.tvHttpTip.setText(getString(R.string.router_http_auth_tip, host, realm == null ? "" : realm));
        new AlertDialog.Builder(activity)
                .setTitle(R.string.router_http_auth_title)
                .setView(dialogBinding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed(dialogBinding.editUserName.getText().toString(),
                                dialogBinding.editPwd.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        handler.cancel();
                    }
                })
                .show();
    }

    private void showJsPromptDialog(String message, String defaultValue, final JsPromptResult result) {
        final DialogJsPromptBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_js_prompt, null, false);
        if (defaultValue != null) {
            dialogBinding.promptEditText.setText(defaultValue);
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.router_prompt_title)
                .setMessage(message)
                .setView(dialogBinding.getRoot())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm(dialogBinding.promptEditText.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                })
                .show();
    }

    private class RouterWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadFailed = false;
            binding.svWebFailPage.setVisibility(View.GONE);
            binding.webviewRouter.setVisibility(View.VISIBLE);
            binding.rlLoadingPage.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.rlLoadingPage.setVisibility(View.GONE);
            if (loadFailed) {
                showFailPage();
            }
        }

        // The newer overload with WebResourceRequest calls this one for the main frame.
        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadFailed = true;
            showFailPage();
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // A screen that is going away cannot show the dialog.
            if (!isAdded() || activity.isFinishing()) {
                handler.cancel();
                return;
            }
            showHttpAuthDialog(handler, host, realm);
        }
    }

    private class RouterChromeClient extends WebChromeClient {
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            if (!isAdded() || activity.isFinishing()) {
                result.cancel();
                return true;
            }
            showJsPromptDialog(message, defaultValue, result);
            return true;
        }
    }
}
