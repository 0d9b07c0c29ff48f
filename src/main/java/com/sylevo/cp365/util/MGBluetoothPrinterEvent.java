/*
 * Describes a Bluetooth printer discovery event as a code plus an optional device, built through
 * two static factories because the constructor is protected.
 */
package com.sylevo.cp365.util;

import android.bluetooth.BluetoothDevice;

public class MGBluetoothPrinterEvent {
    public static final int EC_DISCOVERY_STARTED = 100;

    public static final int EC_DISCOVERY_FINISHED = 101;

    public static final int EC_UNBOND_DEVICE_FOUND = 1000;

    public static final int EC_BOND_DEVICE_FOUND = 1001;

    protected int eventCode;

    protected BluetoothDevice device;

    public int getEventCode() {
        return eventCode;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /**
     * Builds an event whose device is null, so getDevice returns null for it; createDeviceEvent is
     * the factory that attaches a device.
     */
    public static MGBluetoothPrinterEvent createEvent(int code) {
        return new MGBluetoothPrinterEvent(code, null);
    }

    public static MGBluetoothPrinterEvent createDeviceEvent(int code,
                                                            BluetoothDevice device) {
        return new MGBluetoothPrinterEvent(code, device);
    }

    protected MGBluetoothPrinterEvent(int code, BluetoothDevice device) {
        this.eventCode = code;
        this.device = device;
    }
}
