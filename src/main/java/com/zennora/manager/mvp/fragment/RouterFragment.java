/*
 * Loads the gateway's admin page. initView installs the WebView clients before initData calls
 * load, so the first page already goes through them. Page events switch between the loading page,
 * the fail page and the WebView through show. HTTP logins and JavaScript prompts go through ask,
 * whose dialog cannot be dismissed without a button, so every HttpAuthHandler and JsPromptResult
 * gets an answer. refresh reloads only while SignalSource reports page 0.
 */
package com.zennora.manager.mvp.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennora.manager.R;
import com.zennora.manager.binding.DialogJsHttpAuthBinding;
import com.zennora.manager.binding.DialogJsPromptBinding;
import com.zennora.manager.binding.RouterFragmentBinding;
import com.zennora.manager.mvp.activity.view.SignalSource;
import com.zennora.manager.mvp.fragment.base.WiFiBaseFragment;

/**
 * Router tab: the gateway's admin page ("http://" + the DHCP gateway) in a WebView, with a loading
 * page, a fail page, and dialogs for HTTP logins and JavaScript prompts.
 */
public class RouterFragment extends WiFiBaseFragment<RouterFragmentBinding> {
    /**
     * Optional. While it is unset, refresh reloads whatever page is current.
     */
    private SignalSource signalSource;

    public void setSignalSource(SignalSource signalSource) {
        this.signalSource = signalSource;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_router;
    }

    @Override
    protected void initView() {
        // The onJsPrompt handler below can fire only with JavaScript enabled here.
        binding.webviewRouter.getSettings().setJavaScriptEnabled(true);
        binding.webviewRouter.getSettings().setDomStorageEnabled(true);
        binding.webviewRouter.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page shows the loading page and clears the fail page left by an earlier
                // failure.
                show(View.VISIBLE, View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Only the loading page is hidden, so after a failed load the fail page set by
                // onReceivedError stays up.
                binding.rlLoadingPage.setVisibility(View.GONE);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Switches to the fail page and makes the WebView invisible. The next
                // onPageStarted undoes this.
                show(View.GONE, View.VISIBLE);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, final HttpAuthHandler handler, String host, String realm) {
                // Inflated with no parent because its root becomes the dialog's view.
                final DialogJsHttpAuthBinding dialog = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_js_http_auth, null, false);
                // A null realm is passed as empty text, so the tip never shows the word "null".
                dialog.tvHttpTip.setText(getString(R.string.router_http_auth_tip, host, realm == null ? "" : realm));
                ask(R.string.router_http_auth_title, null, dialog.getRoot(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // Any button but OK is the cancel button here, and the dialog cannot be
                        // dismissed otherwise, so the handler always gets either proceed or
                        // cancel.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            handler.proceed(dialog.editUserName.getText().toString(), dialog.editPwd.getText().toString());
                        } else {
                            handler.cancel();
                        }
                    }
                });
            }
        });
        binding.webviewRouter.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                final DialogJsPromptBinding dialog = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_js_prompt, null, false);
                // The page's default value is filled in, so OK without typing confirms that value.
                dialog.promptEditText.setText(defaultValue);
                ask(R.string.router_prompt_title, message, dialog.getRoot(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            result.confirm(dialog.promptEditText.getText().toString());
                        } else {
                            result.cancel();
                        }
                    }
                });
                // Returning true tells the WebView that the app shows its own prompt and will
                // answer through result.
                return true;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initData runs after initView in the base fragment, so the clients are in place before
        // the first load.
        load();
    }

    @Override
    protected void initListener() {
    }

    /** Loads the router page again while the router tab (page 0) shows. */
    public void refresh() {
        // binding is null until onCreateView, so a refresh that comes before the view exists is
        // skipped.
        if (binding != null && (signalSource == null || signalSource.getCurrentPage() == 0)) {
            load();
        }
    }

    private void load() {
        DhcpInfo info = ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getDhcpInfo();
        // With no DHCP info, or a gateway of 0 (no address), the fail page is shown and nothing is
        // loaded.
        if (info == null || info.gateway == 0) {
            show(View.GONE, View.VISIBLE);
        } else {
            binding.webviewRouter.loadUrl("http://" + Formatter.formatIpAddress(info.gateway));
        }
    }

    /** Sets the loading page's and the fail page's visibility; the page shows unless it failed. */
    private void show(int loading, int fail) {
        binding.rlLoadingPage.setVisibility(loading);
        binding.svWebFailPage.setVisibility(fail);
        // INVISIBLE rather than GONE keeps the WebView's layout space. While loading, the WebView
        // stays visible under the loading page.
        binding.webviewRouter.setVisibility(fail == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    /** Asks in a dialog; OK and cancel reach the listener, which must answer the page. */
    private void ask(int title, String message, View view, DialogInterface.OnClickListener listener) {
        // The auth dialog passes a null message and shows none. setCancelable(false) stops back
        // presses and outside touches from closing the dialog without an answer.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setView(view)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(R.string.cancel, listener)
                .setCancelable(false)
                .show();
    }
}
