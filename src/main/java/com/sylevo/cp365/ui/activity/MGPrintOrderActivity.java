/*
 * Lists nearby Bluetooth devices and lets the user pair with, connect to or disconnect from each
 * one, closing once a default printer connects. onCreate sets up the MGBluetoothUtil helper, the
 * list, and a pull-to-refresh that restarts discovery, then starts a first search. Discovery
 * events arrive in onEventMainThread, which toggles the progress bar, ends the pull refresh, and
 * redraws the list. The adapter holds no data of its own but reads the bonded and unbound device
 * lists from the helper on every call, so notifyDataSetChanged is how the list stays in step.
 */
package com.sylevo.cp365.ui.activity;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.MGBluetoothPrinterEvent;
import com.sylevo.cp365.util.MGBluetoothUtil;
import com.sylevo.cp365.util.recyclerutil.DividerDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MGPrintOrderActivity extends BaseActivity{

    /**
     * Shared by the activity, the adapter and every row holder; it owns the device lists that the
     * adapter reads.
     */
    protected MGBluetoothUtil mgBluetoothUtil;

    protected RecyclerView rvDeviceList;

    protected DeviceRecycleViewAdapter deviceListAdapter;

    protected ProgressBar pbFinding;


    /**
     * Closes the screen only when a default printer exists and connect() returns true; otherwise
     * an alert is shown and the screen stays open.
     */
    protected void onConfirm(){
        MGBluetoothUtil.MGBluetoothPrinter printer = mgBluetoothUtil.getDefaultPrinter();
        if(printer != null && printer.connect()){
            finish();
        }else{
            showAlert("打印机无效或未连接，请检查打印机是否开启","提示");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mgprint_order);
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("蓝牙打印机");
        mgBluetoothUtil = new MGBluetoothUtil(this);

        deviceListAdapter = new DeviceRecycleViewAdapter();
        DividerDecoration dividerDecoration = new DividerDecoration(this, 2);
        dividerDecoration.setDividerColorId(R.color.grey_line);
        rvDeviceList.addItemDecoration(dividerDecoration);
        rvDeviceList.setAdapter(deviceListAdapter);
        rvDeviceList.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {

            }
        });
        rvDeviceList.setLayoutManager(new LinearLayoutManager(this));

        // 设置刷新Handler
        PtrHandler handler = new PtrHandler() {

            // Uses the library's default test, so a pull starts a refresh only when the list is
            // scrolled to its top.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The refresh spinner keeps running until the discovery-finished event calls
                // refreshComplete.
                mgBluetoothUtil.startDiscovery();
            }
        };
        mPtrFrameLayout.setPtrHandler(handler);

        // A search starts as soon as the screen opens, without waiting for a pull.
        searchPrinter();
    }

    /**
     * The progress bar is shown before discovery begins and is hidden only by the
     * discovery-finished event.
     */
    protected void searchPrinter(){
        pbFinding.setVisibility(View.VISIBLE);

        mgBluetoothUtil.startDiscovery();
    }

    @Override
    protected void onDestroy() {
        // The helper's receiver is unregistered before the base teardown runs.
        mgBluetoothUtil.unregisterReceiver();
        super.onDestroy();
    }

    /**
     * Both found events only redraw the list; the started event shows the progress bar and the
     * finished event hides it and ends any pull refresh. Event codes not listed are ignored.
     */
    public void onEventMainThread (MGBluetoothPrinterEvent printerEvent){
        int eventCode = printerEvent.getEventCode();
        printerEvent.getDevice();

        switch (eventCode){
            case MGBluetoothPrinterEvent.EC_BOND_DEVICE_FOUND:
            case MGBluetoothPrinterEvent.EC_UNBOND_DEVICE_FOUND:
                deviceListAdapter.notifyDataSetChanged();
                break;
            case MGBluetoothPrinterEvent.EC_DISCOVERY_STARTED:
                pbFinding.setVisibility(View.VISIBLE);
                deviceListAdapter.notifyDataSetChanged();
                break;
            case MGBluetoothPrinterEvent.EC_DISCOVERY_FINISHED:
                pbFinding.setVisibility(View.GONE);
                mPtrFrameLayout.refreshComplete();
                deviceListAdapter.notifyDataSetChanged();
                break;
        }
    }


    /**
     * Rows list bonded devices first, then unbound ones: with 2 bonded and 3 unbound the count is
     * 5, and position 3 maps to unbound index 3 - 2 = 1.
     */
    protected class DeviceRecycleViewAdapter  extends RecyclerView.Adapter<DeviceListItemViewHodler>{

        @Override
        public DeviceListItemViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.item_bluetooth_printer, parent, false);
            return new DeviceListItemViewHodler(view);
        }

        @Override
        public void onBindViewHolder(DeviceListItemViewHodler holder, int position) {
            BluetoothDevice device;
            // Equivalent to position >= bonded count, which means the row falls in the unbound
            // part of the list.
            if(position > mgBluetoothUtil.getBondDevices().size()-1){
                // 未绑定设备
                int newDevicePosition = position - mgBluetoothUtil.getBondDevices().size();
                device = mgBluetoothUtil.getUnboundDevices().get(newDevicePosition);
            }else{
                // 已绑定设备
                device = mgBluetoothUtil.getBondDevices().get(position);
            }

            holder.setDevice(device);
        }

        @Override
        public int getItemCount() {
            // Recomputed from the helper's lists on every call, so it reflects newly found devices
            // once the list is notified.
            return mgBluetoothUtil.getBondDevices().size() + mgBluetoothUtil.getUnboundDevices().size();
        }
    }

    protected class DeviceListItemViewHodler extends RecyclerView.ViewHolder{

        protected Button btConnectOrDisconnect;

        protected TextView tvDeviceName;

        protected ProgressBar pbConnecting;

        public DeviceListItemViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows the device name and sets up the single button in one of three states: disconnect
         * when the helper reports it connected, otherwise connect for a bonded device or pair for
         * an unbonded one.
         */
        public void setDevice(BluetoothDevice device){

            tvDeviceName.setText(device.getName());

            if(mgBluetoothUtil.isDeviceConnected(device)){
                btConnectOrDisconnect.setText("断开");
                btConnectOrDisconnect.setBackground(getResources().getDrawable(R.drawable.bg_button_disconnect));
                btConnectOrDisconnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disconnects whichever printer the helper holds as current, rather than
                        // looking up this row's device.
                        MGBluetoothUtil.MGBluetoothPrinter printer = mgBluetoothUtil.getCurrentPrinter();
                        printer.disconnect();
                        deviceListAdapter.notifyDataSetChanged();
                    }
                });
            }else{
                // Bond state only chooses the label; both labels lead to the same connect call
                // below.
                if(device.getBondState() == BluetoothDevice.BOND_BONDED){
                    btConnectOrDisconnect.setText("连接");
                }else{
                    btConnectOrDisconnect.setText("配对");
                }

                btConnectOrDisconnect.setBackground(getResources().getDrawable(R.drawable.bg_button_connect));
                btConnectOrDisconnect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A printer is obtained for this row's device and asked to connect; the
                        // list is then redrawn so every row shows its new connection state.
                        MGBluetoothUtil.MGBluetoothPrinter printer = mgBluetoothUtil.getPrinter(device);
                        if(printer.connect()){
                            deviceListAdapter.notifyDataSetChanged();
                        }
                        deviceListAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
