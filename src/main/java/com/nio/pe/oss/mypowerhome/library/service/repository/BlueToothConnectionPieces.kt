package com.nio.pe.oss.mypowerhome.library.service.repository

import android.bluetooth.BluetoothGatt
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.nio.pe.bluetooth.fastble.BleManager
import com.nio.pe.bluetooth.fastble.callback.BleNotifyCallback
import com.nio.pe.bluetooth.fastble.callback.BleScanCallback
import com.nio.pe.bluetooth.fastble.callback.BleWriteCallback
import com.nio.pe.bluetooth.fastble.data.BleDevice
import com.nio.pe.bluetooth.fastble.exception.BleException
import com.nio.pe.oss.mypowerhome.library.model.BlueToothConstant
import com.nio.pe.oss.mypowerhome.library.service.repository.BlueToothRepository.BlueToothRequest
import io.reactivex.functions.Consumer
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The connected charger takes the repository's commands from now on; its answers come by notification. */
internal fun useDevice(device: BleDevice) {
    BlueToothRepository.connectedDevice = device
    BlueToothRepository.connected = true
    BleManager.getInstance().notify(device, BlueToothConstant.SERVICE_UUID, BlueToothConstant.NOTIFY_UUID, ResponseNotifyCallback)
}

/** Finds the named charger in a scan and connects to it; not in range: the connection's value is null. */
class GetBlueToothConnectionCallback(private val deviceName: String, val data: MediatorLiveData<BluetoothGatt>) : BleScanCallback() {
    var device: BleDevice? = null
        private set

    override fun onScanFinished(scanResultList: List<BleDevice>) {
        val found = scanResultList.firstOrNull { it.a() == deviceName }
        if (found == null) {
            data.value = null
            return
        }
        device = found
        BleManager.getInstance().connect(found, ScanFinishedGattCallback(this))
    }
}

/** The connection is ready (a second after connecting): the device takes the repository's commands. */
internal class ConnectSuccessObserver(private val callback: ScanFinishedGattCallback, private val gatt: BluetoothGatt?) : Observer<Boolean> {
    override fun onChanged(ready: Boolean?) {
        val device = callback.parentCallback.device ?: return
        useDevice(device)
        callback.parentCallback.data.value = gatt
    }
}

/** An already connected charger is ready again: it takes the commands. */
internal class BlueToothConnectObserver(private val result: MediatorLiveData<BluetoothGatt>, private val gatt: BluetoothGatt?) : Observer<Boolean> {
    override fun onChanged(ready: Boolean?) {
        BlueToothRepository.connectedDevice?.let { useDevice(it) }
        result.value = gatt
    }
}

/** The delay before a new connection is used has passed. */
internal class InitBlueToothConnectionConsumer(private val liveData: MutableLiveData<Boolean>) : Consumer<Long> {
    override fun accept(t: Long) {
        liveData.value = true
    }
}

/** A frame was written: the answer comes by notification; a failed write fails its command and the next one goes. */
internal class SendNextValueWriteCallback(
    private val bytes: ByteArray,
    private val commandName: String?,
    private val data: MutableLiveData<BlueToothRequest<Any>>?
) : BleWriteCallback() {
    override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
        Log.d("BlueToothRepository", "$commandName written")
    }

    override fun onWriteFailure(exception: BleException?) {
        Log.e("BlueToothRepository", "$commandName not written: ${exception?.description}")
        data?.value = BlueToothRequest(null, false)
        BlueToothRepository.writing = false
        BlueToothRepository.sendNextValueFromQueue()
    }
}

/**
 * The charger's answers: each goes to the command of its sequence number, read by the parser of its command; a
 * frame with a bad header or checksum fails that command. Then the next command goes.
 */
internal object ResponseNotifyCallback : BleNotifyCallback() {
    override fun onCharacteristicChanged(value: ByteArray) {
        if (value.size < 10) return
        val seq = ByteBuffer.wrap(value, 2, 2).order(ByteOrder.LITTLE_ENDIAN).short
        val result = BlueToothRepository.requestMap.remove(seq) ?: return
        val body = value.copyOfRange(0, value.size - 2)
        val valid = value[0] == BlueToothConstant.HEADER[0] && value[1] == BlueToothConstant.HEADER[1] &&
                BlueToothConstant.checksum(body).contentEquals(value.copyOfRange(value.size - 2, value.size))
        if (!valid) {
            result.value = BlueToothRequest(null, false)
        } else {
            dispatch(value, result)
        }
        BlueToothRepository.writing = false
        BlueToothRepository.sendNextValueFromQueue()
    }

    private fun dispatch(value: ByteArray, result: MutableLiveData<BlueToothRequest<Any>>) {
        val command = value[5]
        val length = ByteBuffer.wrap(value, 6, 2).order(ByteOrder.LITTLE_ENDIAN).short
        with(BlueToothRepository) {
            when (command) {
                0x31.toByte(), 0x33.toByte() -> parseFirmwareVersion(value, length, result)
                0x32.toByte() -> parseChargeAuthMode(value, result)
                0x3D.toByte() -> parseChargerStatus(value, result)
                BlueToothConstant.CMD_READ_RESERVATION_TIME -> parseReservationTime(value, result)
                BlueToothConstant.CMD_READ_VIN -> parseVinResponse(value, result)
                BlueToothConstant.CMD_READ_RESERVATION_EFFECTIVE -> parseFlagResponse(value, result)
                BlueToothConstant.CMD_READ_SILENT_MODE, BlueToothConstant.CMD_START_CHARGING,
                BlueToothConstant.CMD_STOP_CHARGING -> parseBooleanResponse(value, result)
                BlueToothConstant.CMD_REALTIME_DATA -> parseRealtimeConsumption(value, result)
                else -> reportCommandResult(value, command, result)
            }
        }
    }
}
