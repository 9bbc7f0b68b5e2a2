// Stand-in for the maker's whois library (not served): asks a WHOIS server (RFC 3912) about a
// domain. The server comes from the "whois_server" setting, "host" or "host:port".
package com.zennora.whois.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zennora.utils.LastScanStore;
import com.zennora.utils.ThreadPool;
import com.zennora.utils.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * The three views carry the content descriptions "whois_domain", "whois_lookup" and
 * "whois_result", so they can be found with findViewsWithText.
 */
public class WhoisFragment extends Fragment {

    private static final String SERVER_KEY = "whois_server";
    private static final String DEFAULT_SERVER = "whois.iana.org";
    private static final int DEFAULT_PORT = 43;
    private static final int TIMEOUT_MS = 10000;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private EditText domainEdit;
    private TextView resultText;

    public WhoisFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density + 0.5f);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        domainEdit = new EditText(context);
        domainEdit.setHint("Domain");
        domainEdit.setSingleLine(true);
        domainEdit.setContentDescription("whois_domain");
        root.addView(domainEdit, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button lookupButton = new Button(context);
        lookupButton.setText("Look up");
        lookupButton.setContentDescription("whois_lookup");
        lookupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookUp();
            }
        });
        root.addView(lookupButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ScrollView scrollView = new ScrollView(context);
        resultText = new TextView(context);
        resultText.setContentDescription("whois_result");
        resultText.setTextIsSelectable(true);
        scrollView.addView(resultText, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private void lookUp() {
        final String domain = domainEdit.getText().toString().trim();
        if (TextUtils.isEmpty(domain)) {
            domainEdit.setError("Enter a domain");
            return;
        }
        final String server = LastScanStore.getInstance().getString(SERVER_KEY, DEFAULT_SERVER);
        final TextView target = resultText;
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                String answer;
                try {
                    answer = query(server, domain);
                } catch (Exception e) {
                    answer = "Error: " + e.getMessage();
                }
                final String text = answer;
                ToastUtil.post(new Runnable() {
                    @Override
                    public void run() {
                        target.setText(text);
                    }
                });
            }
        });
    }

    /** Sends the domain and returns everything the server writes back until it closes. */
    private static String query(String server, String domain) throws IOException {
        String host = server.trim();
        int port = DEFAULT_PORT;
        int colon = host.lastIndexOf(':');
        // A single colon separates the port; more than one is a bare IPv6 address.
        if (colon > 0 && host.indexOf(':') == colon) {
            port = Integer.parseInt(host.substring(colon + 1).trim());
            host = host.substring(0, colon);
        }
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            OutputStream out = socket.getOutputStream();
            out.write((domain + "\r\n").getBytes(UTF_8));
            out.flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                answer.write(buffer, 0, n);
            }
            return new String(answer.toByteArray(), UTF_8);
        } finally {
            socket.close();
        }
    }
}
