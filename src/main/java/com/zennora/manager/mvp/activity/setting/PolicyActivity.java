/*
 * Shows the privacy policy in a WebView loaded from the policy_url string resource. initViews
 * shows the base class's loading indicator and then configures and loads the page. The nested
 * PolicyWebViewClient hides the indicator when a page finishes, so the two steps pair up across
 * the load.
 */
package com.zennora.manager.mvp.activity.setting;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zennora.manager.R;
import com.zennora.manager.binding.PolicyBinding;
import com.zennora.manager.mvp.activity.base.WiFiBaseActivity;
import com.zennora.utils.ResourceUtil;

public class PolicyActivity extends WiFiBaseActivity<PolicyBinding> {

    @Override
    protected Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.menu_policy);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        showLoading();
        loadPolicyPage();
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Keeps link navigation inside this WebView and ends the loading state when a page finishes.
     */
    private class PolicyWebViewClient extends WebViewClient {
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // On Lollipop and above, the requested URL is loaded into the same view and true is
            // returned; otherwise false lets the WebView load it itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.getUrl().toString());
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for each page that finishes, including later navigations, so hideLoading is
            // called once per page load.
            hideLoading();
        }
    }

    private void loadPolicyPage() {
        // JavaScript is enabled and may open windows; a wide viewport with overview mode fits the
        // page to the screen width, and built-in zoom lets the user enlarge it.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setSupportZoom(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);

        // The client is attached before loadUrl so that the first page's finish event reaches
        // hideLoading.
        binding.webView.setWebViewClient(new PolicyWebViewClient());
        binding.webView.loadUrl(ResourceUtil.getString(R.string.policy_url));
    }
}
