// Stand-in for the maker's whois library (not served): asks a WHOIS server (RFC 3912) about a
// domain. The server comes from the "whois_server" setting, "host" or "host:port".
package com.zennora.whois.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The three views carry the content descriptions "whois_domain", "whois_lookup" and
 * "whois_result", so they can be found with findViewsWithText.
 */
public class WhoisFragment extends Fragment {

    /**
     * Builds a vertical layout in code with a domain field, a button and a scrolling result text;
     * a click trims the domain and queries the saved server on a ThreadPool thread. The query uses
     * port 43 unless given, sends the domain plus CRLF, reads UTF-8 until the server closes, and
     * has 10-second connect and read timeouts. The answer, or "Error: " plus the message, is
     * posted to the main thread.
     */
    private EditText domainEdit;
    private TextView resultText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        domainEdit = new EditText(context);
        domainEdit.setHint("Domain");
        domainEdit.setContentDescription("whois_domain");
        root.addView(domainEdit, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button lookupButton = new Button(context);
        lookupButton.setText("Look up");
        lookupButton.setContentDescription("whois_lookup");
        lookupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookUp(domainEdit.getText().toString().trim());
            }
        });
        root.addView(lookupButton);

        ScrollView scrollView = new ScrollView(context);
        resultText = new TextView(context);
        resultText.setContentDescription("whois_result");
        scrollView.addView(resultText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(scrollView);
        return root;
    }

    private void lookUp(final String domain) {
        final String server = LastScanStore.getInstance().getString("whois_server", "whois.iana.org");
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
                        resultText.setText(text);
                    }
                });
            }
        });
    }

    /** Sends the domain and returns everything the server writes back until it closes. */
    private static String query(String server, String domain) throws IOException {
        String[] hostPort = server.split(":");
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(hostPort[0], hostPort.length > 1 ? Integer.parseInt(hostPort[1]) : 43), 10000);
            socket.setSoTimeout(10000);
            socket.getOutputStream().write((domain + "\r\n").getBytes("UTF-8"));
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                answer.write(buffer, 0, n);
            }
            return answer.toString("UTF-8");
        } finally {
            socket.close();
        }
    }
}
