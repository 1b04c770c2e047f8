package cn.com.evsano.stub.ble;

import com.nio.pe.bluetooth.fastble.BleManager;
import com.nio.pe.bluetooth.fastble.data.BleDevice;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the home charger (a device that cannot be had here), reached over the BLE stand-in. It keeps its
 * own state and answers each command frame of the charger protocol with a frame of the same sequence number:
 * header 0xAA 0x55, sequence (2, little endian), product id, command, data length (2, little endian), data,
 * checksum (2, little endian: the sum of all bytes before it). Commands: 0x31/0x33 version; 0x32 charging and
 * auth mode, 0x12 set them; 0x3D status (working state, plug state); 0x15 set the reservation time, 0x37 read it;
 * 0x17 set the reservation's effective flag, 0x3E read it; 0x16 set VINs, 0x38 read them; 0x1A set the user name;
 * 0x1C set silent mode, 0x55 read it; 0x42 real-time data (energy at data bytes 8-9); 0x51 start charging, 0x52
 * stop charging (answer 0x01 done, 0x00 refused). A set command answers 0x00 when taken, 0x01 when refused.
 * A frame with a wrong checksum gets no answer.
 */
public class ChargerStandIn implements BleDevice.Peer {
    public static final byte PLUG_OUT = 0x00;
    public static final byte PLUG_IN = 0x01;

    public String version = "V2.1.0";
    public byte chargingMode = 0x00;
    public byte authMode = 0x00;
    /** 0x00 idle, 0x01 charging, 0x03 ended, 0x05 ready. */
    public byte status = 0x00;
    public byte plug = PLUG_IN;
    public byte[] reservation = {22, 0, 6, 0};
    public boolean reservationEffective;
    public boolean silent;
    public List<String> vins = new ArrayList<>();
    public String userName;
    public byte energyInteger;
    public byte energyFraction;

    /** The name of the charger in range by default: the setting evsano.ble.charger (the server stand-in's charger). */
    public static final String DEFAULT_NAME = System.getProperty("evsano.ble.charger", "PowerHome-S1");

    /** Puts the default charger in range unless one of its name is there already. */
    public static void installDefault() {
        if (!BleManager.getInstance().isNearby(DEFAULT_NAME)) {
            install(DEFAULT_NAME);
        }
    }

    /** A charger with this name now in range of the BLE stand-in. */
    public static ChargerStandIn install(String name) {
        ChargerStandIn charger = new ChargerStandIn();
        BleManager.getInstance().addNearbyDevice(new BleDevice(name, charger));
        return charger;
    }

    @Override
    public synchronized void onWrite(byte[] frame, BleDevice.Notifier notifier) {
        if (frame.length < 10 || frame[0] != (byte) 0xAA || frame[1] != 0x55 || !checksumOk(frame)) {
            return;
        }
        int length = (frame[6] & 0xff) | ((frame[7] & 0xff) << 8);
        byte[] data = Arrays.copyOfRange(frame, 8, 8 + length);
        byte[] answer = answer(frame[5], data);
        if (answer != null) {
            notifier.notify(frame(frame, answer));
        }
    }

    private byte[] answer(byte command, byte[] data) {
        switch (command) {
            case 0x31:
            case 0x33:
                return version.getBytes(StandardCharsets.UTF_8);
            case 0x32:
                return new byte[] {chargingMode, authMode};
            case 0x12:
                if (data.length != 2 || data[0] > 1 || data[1] > 1) {
                    return new byte[] {1};
                }
                chargingMode = data[0];
                authMode = data[1];
                return new byte[] {0};
            case 0x3D:
                return new byte[] {status, plug};
            case 0x15:
                if (data.length != 4 || data[0] > 23 || data[2] > 23 || data[1] > 59 || data[3] > 59) {
                    return new byte[] {1};
                }
                reservation = data;
                return new byte[] {0};
            case 0x37:
                return reservation;
            case 0x17:
                reservationEffective = data.length > 0 && data[0] == 1;
                return new byte[] {0};
            case 0x3E:
                return new byte[] {(byte) (reservationEffective ? 1 : 0)};
            case 0x16:
                return setVins(data);
            case 0x38:
                return vinData();
            case 0x1A:
                if (data.length == 0) {
                    return new byte[] {1};
                }
                userName = new String(data, StandardCharsets.UTF_8);
                return new byte[] {0};
            case 0x1C:
                silent = data.length > 0 && data[0] == 1;
                return new byte[] {0};
            case 0x55:
                return new byte[] {(byte) (silent ? 1 : 0)};
            case 0x42:
                byte[] realtime = new byte[13];
                realtime[8] = energyInteger;
                realtime[9] = energyFraction;
                return realtime;
            case 0x51:
                if (plug != PLUG_IN || status == 0x01) {
                    return new byte[] {0};
                }
                status = 0x01;
                return new byte[] {1};
            case 0x52:
                if (status != 0x01) {
                    return new byte[] {0};
                }
                status = 0x03;
                return new byte[] {1};
            default:
                return null;
        }
    }

    private byte[] setVins(byte[] data) {
        int count = data.length > 0 ? data[0] : 0;
        if (count > 3 || data.length != 1 + count * 4) {
            return new byte[] {1};
        }
        vins = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            vins.add(new String(data, 1 + i * 4, 4, StandardCharsets.US_ASCII));
        }
        return new byte[] {0};
    }

    private byte[] vinData() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(vins.size());
        for (String vin : vins) {
            out.writeBytes(vin.getBytes(StandardCharsets.US_ASCII));
        }
        return out.toByteArray();
    }

    private static byte[] frame(byte[] request, byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(request, 0, 6);
        out.write(data.length & 0xff);
        out.write((data.length >> 8) & 0xff);
        out.writeBytes(data);
        int sum = sum(out.toByteArray(), out.size());
        out.write(sum & 0xff);
        out.write((sum >> 8) & 0xff);
        return out.toByteArray();
    }

    private static boolean checksumOk(byte[] frame) {
        int sum = sum(frame, frame.length - 2);
        return (frame[frame.length - 2] & 0xff) == (sum & 0xff) && (frame[frame.length - 1] & 0xff) == ((sum >> 8) & 0xff);
    }

    private static int sum(byte[] bytes, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) {
            sum += bytes[i] & 0xff;
        }
        return sum & 0xffff;
    }
}
