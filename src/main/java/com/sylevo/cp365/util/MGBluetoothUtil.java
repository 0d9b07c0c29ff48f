/*
 * Finds Bluetooth receipt printers, keeps one serial connection to a printer and sends it commands
 * and text. Each instance registers a broadcast receiver in its constructor and fills two device
 * lists, paired and not paired, from startDiscovery and from found-device broadcasts;
 * unregisterReceiver ends that. Printer wrappers come from getPrinter, getDefaultPrinter or
 * getCurrentPrinter and only hold a device. connect opens the static socket, and every write first
 * checks that this socket belongs to the wrapper's own device. A successful connect saves the
 * device address in shared preferences, which getDefaultPrinter reads back later.
 */
package com.sylevo.cp365.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import de.greenrobot.event.EventBus;

/**
 * 蓝牙小票打印机：搜索设备、连接、记住默认打印机，按 ESC/POS 打印文字。
 * Discovery is reported as MGBluetoothPrinterEvent on EventBus. The connection is shared by
 * every instance, so a printer connected on the setup screen prints from the order screen.
 */
public class MGBluetoothUtil {

    /**
     * The well-known Serial Port Profile service UUID, which the RFCOMM socket asks the printer
     * for.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final String PREFS = "mg_bluetooth_printer";
    private static final String KEY_DEFAULT_ADDRESS = "default_address";

    /**
     * Static so the one open connection outlives any instance; set only after connect fully
     * succeeds, and cleared together by disconnect.
     */
    private static BluetoothSocket sSocket;
    private static BluetoothDevice sConnectedDevice;

    private final Context mContext;
    private final BluetoothAdapter mAdapter;
    /**
     * Filled by startDiscovery and the receiver, with no duplicate addresses; the getters hand out
     * these live lists, so they change while a search runs.
     */
    private final List<BluetoothDevice> mBondDevices = new ArrayList<>();
    private final List<BluetoothDevice> mUnboundDevices = new ArrayList<>();
    /**
     * Guards unregisterReceiver, since unregistering a receiver that is not registered throws.
     */
    private boolean mReceiverRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                EventBus.getDefault().post(MGBluetoothPrinterEvent.createEvent(MGBluetoothPrinterEvent.EC_DISCOVERY_STARTED));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                EventBus.getDefault().post(MGBluetoothPrinterEvent.createEvent(MGBluetoothPrinterEvent.EC_DISCOVERY_FINISHED));
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                // A found device is sorted by its bond state at that moment; addIfAbsent skips
                // addresses already listed, such as paired devices preloaded by startDiscovery.
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    addIfAbsent(mBondDevices, device);
                    EventBus.getDefault().post(MGBluetoothPrinterEvent.createDeviceEvent(MGBluetoothPrinterEvent.EC_BOND_DEVICE_FOUND, device));
                } else {
                    addIfAbsent(mUnboundDevices, device);
                    EventBus.getDefault().post(MGBluetoothPrinterEvent.createDeviceEvent(MGBluetoothPrinterEvent.EC_UNBOND_DEVICE_FOUND, device));
                }
            }
        }
    };

    public MGBluetoothUtil(Context context) {
        mContext = context;
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        // The receiver stays registered until unregisterReceiver is called, so each instance needs
        // that call once its screen is done.
        context.registerReceiver(mReceiver, filter);
        mReceiverRegistered = true;
    }

    /**
     * Compares addresses, so a device reported twice in one search, or once by getBondedDevices
     * and again by a broadcast, is listed once.
     */
    private static void addIfAbsent(List<BluetoothDevice> list, BluetoothDevice device) {
        for (BluetoothDevice d : list) {
            if (d.getAddress().equals(device.getAddress())) {
                return;
            }
        }
        list.add(device);
    }

    /**
     * Reloads the paired devices and searches for others. Without Bluetooth the search ends at
     * once; when Bluetooth is off the user is asked to turn it on.
     */
    public void startDiscovery() {
        // Both lists are emptied first so results of an earlier search do not linger, even when no
        // new search follows.
        mUnboundDevices.clear();
        mBondDevices.clear();
        if (mAdapter == null || !mAdapter.isEnabled()) {
            if (mAdapter != null && mContext instanceof Activity) {
                // The enable request is started only from an Activity context; the finished event
                // is posted anyway so listeners stop waiting.
                mContext.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            }
            EventBus.getDefault().post(MGBluetoothPrinterEvent.createEvent(MGBluetoothPrinterEvent.EC_DISCOVERY_FINISHED));
            return;
        }
        // Paired devices are added at once without events; if the search reports them again,
        // addIfAbsent ignores them.
        mBondDevices.addAll(mAdapter.getBondedDevices());
        if (mAdapter.isDiscovering()) {
            // A running search is cancelled before a new one starts.
            mAdapter.cancelDiscovery();
        }
        // startDiscovery returns false when the search cannot start; no broadcast will come then,
        // so the finished event is posted here.
        if (!mAdapter.startDiscovery()) {
            EventBus.getDefault().post(MGBluetoothPrinterEvent.createEvent(MGBluetoothPrinterEvent.EC_DISCOVERY_FINISHED));
        }
    }

    public void unregisterReceiver() {
        if (mReceiverRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mReceiverRegistered = false;
        }
        if (mAdapter != null && mAdapter.isDiscovering()) {
            mAdapter.cancelDiscovery();
        }
    }

    public List<BluetoothDevice> getBondDevices() {
        return mBondDevices;
    }

    public List<BluetoothDevice> getUnboundDevices() {
        return mUnboundDevices;
    }

    /**
     * Compares with the static device by address, so any wrapper for the same printer sees the
     * shared connection; device must not be null.
     */
    public boolean isDeviceConnected(BluetoothDevice device) {
        return sSocket != null && sSocket.isConnected() && sConnectedDevice != null
                && sConnectedDevice.getAddress().equals(device.getAddress());
    }

    public MGBluetoothPrinter getPrinter(BluetoothDevice device) {
        return new MGBluetoothPrinter(device);
    }

    /**
     * The printer last connected successfully, or null when none was saved.
     */
    public MGBluetoothPrinter getDefaultPrinter() {
        String address = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_DEFAULT_ADDRESS, null);
        // checkBluetoothAddress is needed because getRemoteDevice throws on a malformed address.
        if (mAdapter == null || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return null;
        }
        return new MGBluetoothPrinter(mAdapter.getRemoteDevice(address));
    }

    /**
     * The connected printer, or null.
     */
    public MGBluetoothPrinter getCurrentPrinter() {
        // Each call wraps the static device in a new object; wrappers hold only the device, so
        // they are interchangeable.
        return sConnectedDevice == null ? null : new MGBluetoothPrinter(sConnectedDevice);
    }

    /**
     * Inner class: uses the outer instance's context and adapter, and all wrappers share the
     * static socket.
     */
    public class MGBluetoothPrinter {

        private final BluetoothDevice mDevice;

        MGBluetoothPrinter(BluetoothDevice device) {
            mDevice = device;
        }

        /**
         * Connects over SPP (pairing first if needed; blocks until done) and becomes the default
         * printer. True when connected.
         */
        public boolean connect() {
            // Already connected to this device: returns at once without resending the init
            // command.
            if (isDeviceConnected(mDevice)) {
                return true;
            }
            // Only one printer connection exists, so any other printer's socket is closed first.
            disconnect();
            if (mAdapter != null) {
                // An ongoing search slows a Bluetooth connection, so it is stopped before
                // connecting.
                mAdapter.cancelDiscovery();
            }
            BluetoothSocket socket = null;
            try {
                socket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                // The init command goes out right away; if connecting or this write fails, the
                // socket is closed and connect returns false.
                socket.getOutputStream().write(MGPrintCommand.getCmdInitPrint());
            } catch (IOException e) {
                e.printStackTrace();
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
                return false;
            }
            // The static state and the saved address change only after connect and init both
            // succeed; apply writes the preference in the background.
            sSocket = socket;
            sConnectedDevice = mDevice;
            mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putString(KEY_DEFAULT_ADDRESS, mDevice.getAddress()).apply();
            return true;
        }

        public void disconnect() {
            if (sSocket != null) {
                try {
                    sSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Cleared even when close throws, so isDeviceConnected reports no connection
            // afterwards.
            sSocket = null;
            sConnectedDevice = null;
        }

        /**
         * Alignment is printer state: it applies to the text sent after it.
         */
        public void setAlignLeft() throws IOException {
            write(MGPrintCommand.getCmdSelectAlignMode(MGPrintCommand.AM_LEFT));
        }

        public void setAlignCenter() throws IOException {
            write(MGPrintCommand.getCmdSelectAlignMode(MGPrintCommand.AM_CENTER));
        }

        public void setAlignRight() throws IOException {
            write(MGPrintCommand.getCmdSelectAlignMode(MGPrintCommand.AM_RIGHT));
        }

        /**
         * Sends the text in GBK, the character set of Chinese receipt printers.
         */
        public void printString(String text) throws IOException {
            // getBytes throws UnsupportedEncodingException, an IOException, if the charset is
            // missing; a failed write also reaches the caller.
            write(text.getBytes("GBK"));
        }

        private void write(byte[] bytes) throws IOException {
            // Checked on every write, so a wrapper whose device is no longer the connected one
            // fails with IOException instead of printing to another printer.
            if (!isDeviceConnected(mDevice)) {
                throw new IOException("printer not connected");
            }
            OutputStream out = sSocket.getOutputStream();
            out.write(bytes);
            // Flushed after each command so no bytes stay buffered in the stream.
            out.flush();
        }
    }
}
