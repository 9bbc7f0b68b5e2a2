/*
 * Tests the wake-on-LAN screen against a UDP socket on loopback. setUp binds the socket to a free
 * port, wake fills in and confirms the add or edit dialog, and each test either reads the datagram
 * the app sends or shows that none arrives. The first test opens fresh activities to show that
 * added, edited and deleted devices persist between screens. The second walks through the dialog's
 * field checks and the failure toasts.
 */
package com.zennora.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zennora.manager.mvp.activity.tool.WakeOnLanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

@RunWith(RobolectricTestRunner.class)
public class WakeOnLanTest {
    private static final String MAC = "0A:1B:2C:3D:4E:5F";
    /**
     * 200 bytes is more than the 102-byte magic packet, so a longer packet of up to 200 bytes
     * would show its true length in getLength.
     */
    private final DatagramPacket p = new DatagramPacket(new byte[200], 200);
    private DatagramSocket socket;
    private String port;

    @Before
    public void setUp() throws Exception {
        TestNet.connectLoopback(80);
        // Port 0 picks a free port, and the 5 s timeout makes receive fail instead of hanging when
        // nothing is sent.
        socket = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
        socket.setSoTimeout(5000);
        port = "" + socket.getLocalPort();
    }

    private static WakeOnLanActivity open() {
        return Robolectric.buildActivity(WakeOnLanActivity.class).setup().get();
    }

    private static RecyclerView list(WakeOnLanActivity a) {
        return a.findViewById(R.id.device_list);
    }

    /**
     * A negative row opens the add dialog, any other row opens that row's edit dialog. values
     * holds the MAC, host and port in that order and must have three entries; null leaves a field
     * as it is.
     */
    private static AlertDialog wake(WakeOnLanActivity a, int row, String... values) {
        if (row < 0) {
            a.findViewById(R.id.btn_add_device).performClick();
        } else {
            list(a).findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        int[] ids = {R.id.edit_mac_address, R.id.edit_host_address, R.id.edit_port};
        for (int i = 0; i < 3; i++) {
            if (values[i] != null) {
                ((EditText) d.findViewById(ids[i])).setText(values[i]);
            }
        }
        // The positive button submits the dialog. The dialog is returned so callers can check its
        // fields or whether it closed.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return d;
    }

    private static void awaitToast(String text) throws Exception {
        TestNet.await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void wakeSendsTheMagicPacketAndTheDeviceIsKeptEditedAndDeleted() throws Exception {
        WakeOnLanActivity a = open();
        // With no device saved, the empty view shows.
        assertTrue(a.findViewById(R.id.empty_view).isShown());
        // The MAC is typed in lower case, but the toast and the saved row show it in upper case.
        AlertDialog d = wake(a, -1, MAC.toLowerCase(), "127.0.0.1", port);
        socket.receive(p);
        // A magic packet is six 0xFF bytes followed by the MAC sixteen times, 6 + 16 × 6 = 102
        // bytes.
        assertEquals(102, p.getLength());
        for (int i = 0; i < 102; i++) {
            // The MAC bytes 0A 1B 2C 3D 4E 5F are 10, 27, 44, 61, 78 and 95, that is 10 + 17 × k,
            // so byte 6 is 10 and byte 11 is 95. 255 cast to a Java byte is -1.
            assertEquals((byte) (i < 6 ? 255 : 10 + 17 * (i % 6)), p.getData()[i]);
        }
        awaitToast(a.getString(R.string.wol_sent, MAC));
        assertTrue(!d.isShowing());

        // A new activity reads the device back, which shows it was stored.
        WakeOnLanActivity b = open();
        TextView savedPort = b.findViewById(R.id.tv_wol_port);
        assertEquals(MAC, ((TextView) b.findViewById(R.id.tv_wol_mac)).getText().toString());
        // Editing only the port updates the row in place, so the count stays at one.
        wake(b, 0, null, null, "9");
        TestNet.await(() -> savedPort.getText().toString().equals("9"), 5000);
        assertEquals(1, list(b).getAdapter().getItemCount());

        list(b).findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button of the edit dialog deletes the device.
        TestNet.await(() -> b.findViewById(R.id.empty_view).isShown(), 5000);
        // A fresh activity also finds no devices, so the deletion was stored too.
        assertEquals(0, list(open()).getAdapter().getItemCount());
    }

    @Test
    public void emptyFieldsSendNothingAndBadHostOrMacToastTheirFailure() throws Exception {
        WakeOnLanActivity a = open();
        // Opens the add dialog with an empty port and leaves the other fields as the dialog filled
        // them.
        AlertDialog d = wake(a, -1, null, null, "");
        EditText[] fields = {d.findViewById(R.id.edit_port), d.findViewById(R.id.edit_host_address),
                d.findViewById(R.id.edit_mac_address)};
        // A new device's host starts as the network's broadcast address.
        assertEquals("127.0.0.3", fields[1].getText().toString());
        fields[1].setText("");
        String[] values = {port, "127.0.0.1", null};
        // Each turn presses send, expects the error on one field, then fills that field in. Port
        // and host must not be empty, and the MAC, still empty, fails its format check.
        for (int i = 0; i < 3; i++) {
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertEquals(a.getString(i < 2 ? R.string.can_not_empty : R.string.mac_input_tip), "" + fields[i].getError());
            fields[i].setText(values[i]);
        }
        // With a short timeout, receive must time out, which shows that none of the presses sent a
        // packet.
        socket.setSoTimeout(500);
        try {
            socket.receive(p);
            throw new AssertionError("sent");
        } catch (SocketTimeoutException expected) {
        }
        // Failed checks leave the dialog open.
        assertTrue(d.isShowing());

        // A host that cannot be resolved ends in the unknown-host toast, which names the MAC.
        wake(a, -1, MAC, "[bad", port);
        awaitToast(a.getString(R.string.wol_unknown_host, MAC));
        // A MAC of only five groups ends in the send-failed toast, which names that MAC.
        wake(a, -1, "0A:1B:2C:3D:4E", "127.0.0.1", port);
        awaitToast(a.getString(R.string.wol_sent_failed, "0A:1B:2C:3D:4E"));
    }
}
