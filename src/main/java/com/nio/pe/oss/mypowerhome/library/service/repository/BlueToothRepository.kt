/*
 * Builds command frames for a charger over BLE, queues them, writes them one at a time after a
 * one-second delay each, and turns response frames into results delivered through LiveData. Each
 * command method calls buildFrame, which stamps a sequence number and checksum, and then
 * enqueueRequest, which registers a LiveData under that sequence number in requestMap and starts
 * the queue. sendNextValueFromQueue writes the head frame to connectedDevice, or fails it when no
 * device is set. The parse helpers read parameters from byte 8 and set the LiveData passed to
 * them. getBlueToothConnection finds or scans for the named device.
 */
package com.nio.pe.oss.mypowerhome.library.service.repository

import android.app.Application
import android.bluetooth.BluetoothGatt
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.nio.pe.bluetooth.fastble.BleManager
import com.nio.pe.bluetooth.fastble.data.BleDevice
import com.nio.pe.bluetooth.fastble.utils.HexUtil
import com.nio.pe.oss.mypowerhome.library.model.AuthMode
import com.nio.pe.oss.mypowerhome.library.model.BlueToothConstant
import com.nio.pe.oss.mypowerhome.library.model.ChargingMode
import com.nio.pe.oss.mypowerhome.library.model.bluetooth.ChargingAndAuthMode
import com.nio.pe.oss.mypowerhome.library.util.RxSchedulerHepler
import com.nio.pe.oss.mypowerhome.library.util.Util

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.TimeUnit

/**
 * A Kotlin object, so the queue, counter, flags and map below are one shared instance for the
 * whole process.
 */
object BlueToothRepository {

    /** The outcome of one command: whether the charger took it, and what it answered. */
    data class BlueToothRequest<T>(val data: T? = null, val isSuccess: Boolean)

    internal val bufferSize = 128
    /**
     * The delay runs before every write, including the first, so a single request on an idle queue
     * is written about one second after it is enqueued.
     */
    private const val sendIntervalMs = 1000L // 每个指令发送间隔

    /**
     * Used only for the success and failure log lines in reportCommandResult; the send log reads
     * BlueToothConstant.COMMAND_NAMES instead. A command missing here logs as "null" followed by
     * the result word.
     */
    private val commandNames: Map<Byte, String> = mapOf(
        BlueToothConstant.CMD_SET_CHARGING_AND_AUTH_MODE to "设置充电和鉴权模式",
        BlueToothConstant.CMD_SET_RESERVATION_TIME to "设置预约时间",
        0x16.toByte() to "设置VIN码",
        0x17.toByte() to "设置预约时间到生效标志",
        0x3D.toByte() to "获取充电桩状态",
        0x31.toByte() to "获取软件版本",
        0x32.toByte() to "获取充电和鉴权模式",
        0x1A.toByte() to "设置用户名",
        0x1C.toByte() to "设置静音模式"
    )

    /**
     * FIFO of complete frames as produced by buildFrame; the head is removed only inside the timer
     * callback of sendNextValueFromQueue.
     */
    val pendingWrites: Queue<ByteArray> = LinkedList()
    /**
     * Set when a send is scheduled; while true, sendNextValueFromQueue returns at once, so only
     * one timer from this queue is pending. Within this object it is cleared only in the no-device
     * branch.
     */
    internal var writing = false
    internal var connected: Boolean = false
    internal var mtuSize = 0

    /**
     * Only its low 16 bits reach the frame: 32767 becomes 0x7FFF, 32768 becomes -32768, and 65536
     * gives 0 again, so a sequence number repeats after 65536 frames and replaces its earlier
     * requestMap entry.
     */
    private var requestCounter = 0  //递增序列号
    /**
     * Filled by enqueueRequest and read at send time to hand the caller's LiveData to the write
     * callback, keyed by the little-endian sequence number from bytes 2 and 3.
     */
    val requestMap = mutableMapOf<Short, MutableLiveData<BlueToothRequest<Any>>>()
    /**
     * The write target; while null, every dequeued frame fails at once.
     */
    internal var connectedDevice: BleDevice? = null
    /**
     * Collects the send-delay timer subscriptions.
     */
    internal val disposables = CompositeDisposable()


    //蓝牙连接状态
    internal val connectionStateSource = MutableLiveData<Boolean>()
    /**
     * Read-only view of connectionStateSource for observers outside this object.
     */
    val connectionState: LiveData<Boolean> = connectionStateSource

    /**
     * Command 49 is 0x31, which the commandNames map labels as the software version query. The
     * frame carries no parameters, so its length field is zero.
     */
    fun getSoftwareVersion(productId: Byte): LiveData<BlueToothRequest<Any>> {
        return enqueueRequest(
            buildFrame(
                command = 49,
                productId = productId,
                data = null
            )
        )
    }

    /**
     * 根据协议构造最终的字节帧
     * 帧格式：
     * | 帧头 (2 bytes) | 包序号 (2 bytes) | 产品ID (1 byte) | 命令类型 (1 byte) | 参数长度 (2 bytes) | 参数 (变长) | 校验 (2 bytes) |
     *
     * @param command 命令类型（如 0x31 表示查询软件版本）
     * @param productId 产品ID
     * @param data 命令的具体参数部分
     * @return 最终发送的完整字节帧
     */
    private fun buildFrame(command: Byte, productId: Byte, data: ByteArray?): ByteArray {
        // The counter is read before it is incremented, so the first frame carries sequence 0 and
        // the next one 1.
        val counter = requestCounter.toShort()
        requestCounter += 1
        // The checksum is computed over exactly the bytes before it and appended last; both shorts
        // are little-endian via shortToBytes. Example: one parameter byte gives length bytes 01
        // 00, so 2+1+1+2+1 bytes follow the header before the checksum.
        return BlueToothConstant.HEADER +
                shortToBytes(counter) +
                productId +
                command +
                shortToBytes((data?.size ?: 0).toShort()) +
                (data ?: byteArrayOf()) +
                BlueToothConstant.checksum(
                    BlueToothConstant.HEADER
                            + shortToBytes(counter)
                            + productId
                            + command
                            + shortToBytes((data?.size ?: 0).toShort())
                            + (data ?: byteArrayOf()))
    }

    // 统一处理队列
    fun sendNextValueFromQueue() {
        // enqueueRequest and the no-device branch call this again, so the queue drains one frame
        // per call chain instead of in a loop.
        if (writing || pendingWrites.size == 0) return
        writing = true
        // The frame is taken from the queue only after the delay, so frames enqueued during the
        // wait stay behind it in FIFO order.
        disposables.add(Observable.timer(
            sendIntervalMs,
            TimeUnit.MILLISECONDS
        )
            .compose(RxSchedulerHepler.applySchedulers())
            .subscribe {
                if (pendingWrites.size == 0) return@subscribe
                val bytes = pendingWrites.remove() // 取出并移除队首
                // Offsets follow buildFrame's layout with a two-byte header: product ID at 4,
                // command at 5, parameters from 8 up to the two checksum bytes.
                val command = bytes[5]
                val productId = bytes[4]
                val commandName = BlueToothConstant.COMMAND_NAMES[command]
                val param = bytes.copyOfRange(8, bytes.size - 2)
                Log.e("dddd", "${HexUtil.a(byteArrayOf(command))} $commandName 产品ID ${HexUtil.a(byteArrayOf(productId))} 参数 ${HexUtil.a(param)}, full param:${HexUtil.a(bytes)}")
                // Read little-endian like shortToBytes wrote it, so the key matches the one
                // enqueueRequest stored.
                val seq = ByteBuffer.wrap(bytes, 2 /* 偏移位置 */, 2 /* 长度 */)
                    .order(ByteOrder.LITTLE_ENDIAN)
                    .short
                // Null when no LiveData is registered for this sequence; both the write callback
                // and the failure branch take a nullable value.
                val data = requestMap[seq]

                connectedDevice?.let {
                        // Writes to the service and characteristic UUIDs from BlueToothConstant
                        // and passes the frame, its name and the caller's LiveData to
                        // SendNextValueWriteCallback.
                        BleManager.getInstance().write(
                            it,
                            BlueToothConstant.SERVICE_UUID,
                            BlueToothConstant.WRITE_UUID,
                            bytes,
                            SendNextValueWriteCallback(
                                bytes,
                                commandName,
                                data
                            )
                        )
                } ?: run {
                    // With no device, the request fails at once, writing is cleared and the next
                    // frame is scheduled. So with three frames queued and no device, each fails
                    // about one second after the previous one.
                    data?.value = BlueToothRequest(null, false)
                    Log.e("dddd", "set isWriting to false in else")
                    writing = false
                    this@BlueToothRepository.sendNextValueFromQueue()
                }

            }
        )
    }

    /**
     * The LiveData is stored under the sequence number before the send starts, so the lookup at
     * send time finds it. It has no value until the no-device branch or whoever reads it from
     * requestMap sets one. Frames must come from buildFrame so that bytes 2 and 3 hold the
     * sequence.
     */
    fun enqueueRequest(bytes: ByteArray): LiveData<BlueToothRequest<Any>> {
        pendingWrites.add(bytes)
        val liveData = MutableLiveData<BlueToothRequest<Any>>()
        val seq = ByteBuffer.wrap(bytes, 2, 2)
            .order(ByteOrder.LITTLE_ENDIAN)
            .short
        requestMap[seq] = liveData
        sendNextValueFromQueue()
        return liveData
    }

    /**
     * 查询充电桩状态
     *
     * @param data 查询数据（可选）
     */
    fun getChargerStatus(productId: Byte, data: Byte?)
            : LiveData<BlueToothRequest<Any>> {
        // A null data gives an empty parameter section; a byte gives a one-byte parameter.
        return enqueueRequest(
            buildFrame(
                command = 61,
                productId = productId,
                data = data?.let { byteArrayOf(it) }
            )
        )
    }

    /**
     * 设置充电和鉴权模式
     * @param productId 产品ID
     * @param chargingMode 充电模式
     * @param authMode 鉴权模式
     */
    fun setChargingAndAuthMode(productId: Byte, chargingMode: Byte, authMode: Byte): LiveData<BlueToothRequest<Any>> {
        // Two parameter bytes, charging mode first and auth mode second.
        return enqueueRequest(
            buildFrame(
                command = BlueToothConstant.CMD_SET_CHARGING_AND_AUTH_MODE,
                productId = productId,
                data = byteArrayOf(chargingMode, authMode)
            )
        )
    }

    /**
     * 设置预约时间
     * @param productId 产品ID
     */
    fun setReservationTime(
        productId: Byte,
        startHour: Byte,
        startMinute: Byte,
        endHour: Byte,
        endMinute: Byte
    ): LiveData<BlueToothRequest<Any>> {
        // Four parameter bytes in the same order that parseReservationTime reads back from byte 8.
        return enqueueRequest(
            buildFrame(
                command = BlueToothConstant.CMD_SET_RESERVATION_TIME,
                productId = productId,
                data = byteArrayOf(startHour, startMinute, endHour, endMinute)
            )
        )
    }

    /**
     * 设置用户名
     * @param productId 产品ID
     */
    fun setUserName(productId: Byte): LiveData<BlueToothRequest<Any>> {
        // Without a user name nothing is queued and no sequence number is used; the returned
        // LiveData already holds a failure. toByteArray encodes as UTF-8, so multibyte characters
        // send more bytes than characters.
        val userName = Util.getUserName()?.toByteArray() ?: return MutableLiveData<BlueToothRequest<Any>>().apply {
            this.value = BlueToothRequest(data = null, isSuccess = false)
        }

        return enqueueRequest(
            buildFrame(
                command = 26,
                productId = productId,
                data = userName
            )
        )
    }

    /**
     * @param productId 产品ID
     * @param vinList 需要设置的 VIN 码列表
     *                数据格式：第一个字节为VIN码数量（最多3个），接下来为每个 VIN 码前 4 个字符拼接而成
     * @return 请求结果
     */
    fun setVinCode(productId: Byte, vinList: List<String>): LiveData<BlueToothRequest<Any>> {
        // 限制最多 3 条
        val limitedVins = if (vinList.size > 3) vinList.take(3) else vinList
        // 拼接每个 VIN 的前4个字符
        val vinDataString = limitedVins.joinToString(separator = "") { vin -> vin.take(4) }
        // 第一个字节为 VIN 数量，接着为拼装的 VIN 数据字节
        val dataBytes = byteArrayOf(limitedVins.size.toByte()) + vinDataString.toByteArray()
        // Example: ["ABCDE", "XY"] gives 02 followed by the bytes of "ABCDXY"; a VIN shorter than
        // four characters adds fewer than four bytes.
        return enqueueRequest(
            buildFrame(
                command = 22,
                productId = productId,
                data = dataBytes
            )
        )
    }

    /**
     * 设置静音模式
     *
     * @param productId 产品ID
     * @param enableSilentMode true 开启静音，false 关闭静音
     */
    fun setSilentMode(productId: Byte, enableSilentMode: Boolean): LiveData<BlueToothRequest<Any>> {
        // One parameter byte, taken from one of the two BlueToothConstant silent mode values.
        val data = if (enableSilentMode) byteArrayOf(BlueToothConstant.SILENT_MODE_ON) else byteArrayOf(
            BlueToothConstant.SILENT_MODE_OFF)
        return enqueueRequest(
            buildFrame(
                command = 28,
                productId = productId,
                data = data
            )
        )
    }

    /**
     * 获取充电和鉴权模式
     *
     * 此函数通过构造请求帧，将命令 0x32 与数据参数（如果存在）封装后发送，
     *
     * @param data 请求参数（可选）
     * @param productId 产品ID
     */
    fun getChargingAndAuthMode(productId: Byte, data: ByteArray?): LiveData<BlueToothRequest<Any>> {
        // data is passed through unchanged; null sends no parameters.
        return enqueueRequest(
            buildFrame(
                command = 50,
                productId = productId,
                data = data
            )
        )
    }

    /**
     * 根据协议构造队列帧，发送命令 0x33。
     * @param productId 产品ID
     * @param data 未使用，帧中不带参数
     * @return 查询结果（BlueToothRequest对象）
     */
    fun getVersionInfo(productId: Byte, data: ByteArray?): LiveData<BlueToothRequest<Any>> {
        return enqueueRequest(
            buildFrame(
                command = 51,
                productId = productId,
                data = null,
            )
        )
    }

    /**
     * The sendCommand functions differ only in command code and parameters: a nullable Byte
     * becomes a zero- or one-byte parameter, a ByteArray goes in as is, and the versions without
     * data send none.
     */
    fun sendCommand62(productId: Byte, data: Byte?): LiveData<BlueToothRequest<Any>> {
        return enqueueRequest(
            buildFrame(
                command = 62,
                productId = productId,
                data = data?.let { byteArrayOf(it) }
            )
        )
    }

    fun sendCommand66(productId: Byte): LiveData<BlueToothRequest<Any>> {
        return enqueueRequest(
            buildFrame(
                command = 66,
                productId = productId,
                data = null
            )
        )
    }

    fun sendCommand81(productId: Byte, data: Byte?): LiveData<BlueToothRequest<Any>> {
        return enqueueRequest(
            buildFrame(
                command = 81,
                productId = productId,
                data = data?.let { byteArrayOf(it) },
            )
        )
    }

    fun sendCommand82(productId: Byte, data: Byte?): LiveData<BlueToothRequest<Any>> {
        return enqueueRequest(
            buildFrame(
                command = 82,
                productId = productId,
                data = data?.let { byteArrayOf(it) }
            )
        )
    }

    fun sendCommand55(productId: Byte): LiveData<BlueToothRequest<Any>> {
        return enqueueRequest(
            buildFrame(
                command = 55,
                productId = productId,
                data = null
            )
        )
    }

    fun sendCommand56(productId: Byte, data: ByteArray?): LiveData<BlueToothRequest<Any>> {
        return enqueueRequest(
            buildFrame(
                command = 56,
                productId = productId,
                data = data
            )
        )
    }

    fun sendCommand85(productId: Byte): LiveData<BlueToothRequest<Any>> {
        return enqueueRequest(
            buildFrame(
                command = 85,
                productId = productId,
                data = null
            )
        )
    }


    /**
     * 设置预约生效标志位接口
     * @param productId 产品ID
     * @param isEffective true表示预约生效，false表示预约不生效
     */
    fun setReservationEffective(productId: Byte, isEffective: Boolean): LiveData<BlueToothRequest<Any>> {
        // One byte, FLAG_ENABLED or FLAG_DISABLED, the same values parseFlagResponse maps back to
        // true and false.
        val data = if (isEffective) byteArrayOf(BlueToothConstant.FLAG_ENABLED) else byteArrayOf(
            BlueToothConstant.FLAG_DISABLED
        )
        return enqueueRequest(
            buildFrame(
                command = 23,
                productId = productId,
                data = data
            )
        )
    }

    /**
     * 初始化BLE管理器
     * @param application 应用程序实例
     */
    fun initBleManager(application: Application) {
        // Configures the BleManager instance that every other call here also obtains through
        // getInstance.
        BleManager.getInstance().init(application)
        BleManager.getInstance().enableLog(false)
            .setReConnectCount(1, 5000)
            .a(5000)
    }

    /**
     * Returns a MediatorLiveData that gets its value from the observer attached here or from the
     * scan path. An already connected device becomes the write target immediately.
     */
    fun getBlueToothConnection(deviceName: String): LiveData<BluetoothGatt> {
        Log.e("dddd", "getBlueToothConnection")
        // 用于返回蓝牙连接实例
        val result = MediatorLiveData<BluetoothGatt>()
        // 检查设备是否已经连接
        val connectedDevice = BleManager.getInstance().allConnectedDevice?.firstOrNull { it.a() == deviceName }
        if (connectedDevice != null) {
            Log.e("dddd", "already  connectd:")
            this@BlueToothRepository.connectedDevice = connectedDevice
            val device: BluetoothGatt? = BleManager.getInstance().getBluetoothGatt(connectedDevice)
            // The one-second delayed LiveData from initBlueToothConnection is fed through
            // BlueToothConnectObserver together with the gatt, which may be null.
            val liveData = initBlueToothConnection()
            result.addSource(liveData, BlueToothConnectObserver(result, device))
        } else { // 扫描设备
            Log.e("dddd", "no connected device, try to scan")
            // connectedDevice is not set on this path. The callback gets result, and
            // ScanFinishedGattCallback adds sources to its parent's data after connecting.
            val callback = GetBlueToothConnectionCallback(deviceName, result)
            BleManager.getInstance().scan(callback) // 搜索附近设备
        }
        return result
    }

    internal fun initBlueToothConnection(): LiveData<Boolean> {
        // The returned LiveData starts without a value. It is handed to
        // InitBlueToothConnectionConsumer, which runs on the main thread one second later.
        val liveData = MutableLiveData<Boolean>()
        // 延迟1秒后在主线程执行
        Observable.timer(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InitBlueToothConnectionConsumer(liveData))

        return liveData
    }

    // 定义一个函数，将Short转换为两个字节的数组

    fun shortToBytes(value: Short): ByteArray {
        // Little-endian: 0x0102 becomes [0x02, 0x01] and -1 becomes [0xFF, 0xFF]. The sequence
        // reads in sendNextValueFromQueue and enqueueRequest use the same order.
        val buffer = ByteBuffer.allocate(2)
        buffer.order(ByteOrder.LITTLE_ENDIAN)
        buffer.putShort(value)
        return buffer.array()
    }


    internal fun reportCommandResult(
        value: ByteArray,
        command: Byte,
        result: MutableLiveData<BlueToothRequest<Any>>?
    ) {
        // Byte 8 is the first parameter byte; 0 counts as success and any other value as failure.
        // A null result only skips the update, and the log still runs.
        val responseCode = value[8].toInt()
        if (responseCode == 0) {
            result?.value = BlueToothRequest(isSuccess = true)
            Log.e("dddd", commandNames[command] + "成功")
        } else {
            result?.value = BlueToothRequest(isSuccess = false)
            Log.e("dddd", commandNames[command] + "失败")
        }
    }


    internal fun parseFlagResponse(
        value: ByteArray,
        result: MutableLiveData<BlueToothRequest<Any>>
    ) {
        // Any byte other than the two flags yields data null while isSuccess stays true, so
        // callers must check data too. parseBooleanResponse applies the same mapping.
        val flag = value[8]
        val response = when (flag) {
            BlueToothConstant.FLAG_ENABLED -> true
            BlueToothConstant.FLAG_DISABLED -> false
            else -> null
        }
        result.value = BlueToothRequest(data = response, isSuccess = true)
    }

    internal fun parseBooleanResponse(
        value: ByteArray,
        result: MutableLiveData<BlueToothRequest<Any>>
    ) {
        val flag = value[8]
        val response = when (flag) {
            BlueToothConstant.FLAG_ENABLED -> true
            BlueToothConstant.FLAG_DISABLED -> false
            else -> null
        }
        result.value = BlueToothRequest(data = response, isSuccess = true)
    }

    /**
     * 解析充电和鉴权模式响应
     * @param value 响应数据
     * @param result 结果回调
     */
    internal fun parseChargeAuthMode(
        value: ByteArray?,
        result: MutableLiveData<BlueToothRequest<Any>>
    ) {
        // A null frame is a failure; otherwise bytes 8 and 9 go through ChargingMode.fromByte and
        // AuthMode.fromByte.
        if (value != null) {
            val chargeMode = ChargingMode.fromByte(value[8])
            val authMode = AuthMode.fromByte(value[9])
            result.value = BlueToothRequest(
                data = ChargingAndAuthMode(
                    chargeMode = chargeMode,
                    authMode = authMode
                ), isSuccess = true
            )
            Log.e("dddd", "查询充电和鉴权模式成功: 充电模式：$chargeMode, 鉴权模式:$authMode")
        } else {
            result.value = BlueToothRequest(data = null, isSuccess = false)
        }
    }

    /**
     * 解析充电桩状态响应
     * @param value 响应数据
     * @param result 结果回调
     */
    internal fun parseChargerStatus(
        value: ByteArray,
        result: MutableLiveData<BlueToothRequest<Any>>
    ) {
        // Status is at byte 8 and plug state at byte 9, so the frame needs at least 10 bytes.
        val status = value[8]
        val plugState = value[9]

        Log.e("dddd", "charger status:" + HexUtil.a(byteArrayOf(status)))
        val chargerStatus = when (status) {
            // Status 0 is split by plug state: 00/00 gives "unplugin", 00/01 gives "waitting", the
            // same text as status 4, and any other plug state gives null.
            0x00.toByte() -> if (plugState == 0x00.toByte()) {
                "unplugin"
            } else if (plugState == 0x01.toByte()) {
                "waitting"
            } else {
                null
            }

            0x01.toByte() -> "charging"
            0x03.toByte() -> "end"
            0x04.toByte() -> "waitting"
            0x05.toByte() -> "ready"
            0x06.toByte() -> "starting"

            // Any status not listed, for example 0x02 or 0x07, falls to null, and isSuccess is
            // still true.
            0x08.toByte() -> "failure"
            else -> null
        }

        result.value = BlueToothRequest(data = chargerStatus, isSuccess = true)
        Log.e("ddddd", "充电桩状态：$chargerStatus")
    }

    /**
     * 解析读取预约时间response
     * @param value 二进制帧
     * @param result 结果livedata
     */
    internal fun parseReservationTime(
        value: ByteArray, result: MutableLiveData<BlueToothRequest<Any>>
    ) {
        // 获取预约时间，从第9到第12字节
        val vinBytes = value.copyOfRange(8, 12)
        // 提取起始时间
        val startHour = "%02d".format(vinBytes[0])
        val startMinute = "%02d".format(vinBytes[1])
        // 提取结束时间
        val endHour = "%02d".format(vinBytes[2])
        val endMinute = "%02d".format(vinBytes[3])
        // Example: bytes 07 05 16 1E give "07:05" to "22:30".
        Log.e("dddd", "预约时间： $startHour:$startMinute 到 $endHour:$endMinute")
        result.value =
            BlueToothRequest(
                data = Pair(
                    "$startHour:$startMinute", "$endHour:$endMinute"
                ), isSuccess = true
            )
    }

    /**
     * 解析读取vin码response
     * @param value 二进制帧
     * @param result 结果livedata
     */
    internal fun parseVinResponse(
        value: ByteArray, result: MutableLiveData<BlueToothRequest<Any>>
    ) {
        Log.e("ddddd", "查询vin码response:" + HexUtil.a(value))
        // The count is at byte 8, followed by four-byte slots from byte 9: slot n spans bytes
        // 9+4(n-1) through 12+4(n-1).
        val vinCount = value[8].toInt()

        val vinList = mutableListOf<String>()
        for (index in 1..vinCount) {
            val vinStart = 9 + (index - 1) * 4
            val vinEnd = vinStart + 4

            // A slot is kept only if it ends before the two checksum bytes. Example: the second
            // slot ends at 17, so a count of 2 needs a frame of at least 19 bytes to return both.
            // A zero or negative count gives an empty list.
            if (value.size - 2 >= vinEnd) {
                val first =
                    value[vinStart].toInt().toChar()
                val second =
                    value[vinStart + 1].toInt().toChar()
                val third =
                    value[vinStart + 2].toInt().toChar()
                val fourth =
                    value[vinStart + 3].toInt().toChar()
                // Each byte becomes the char with that code, so ASCII bytes read back as the
                // letters setVinCode sent.
                val vin = first.toString() + second + third + fourth
                vinList.add(vin)
            }
        }
        result.value = BlueToothRequest(data = vinList, isSuccess = true)
    }

    /**
     * 解析固件版本数据
     * @param value 响应数据
     * @param result 结果回调
     */
    internal fun parseFirmwareVersion(
        value: ByteArray?,
        dataLength: Short,
        result: MutableLiveData<BlueToothRequest<Any>>
    ) {
        // A null frame is a failure. A dataLength that reaches past the frame makes copyOfRange
        // throw, and the catch turns that into a failure. Example: dataLength 5 reads bytes 8 to
        // 12 and needs at least 13 bytes.
        try {
            // 获取固件版本字符串
            val versionBytes = value?.copyOfRange(8, 8 + dataLength)
            val versionString = versionBytes?.toString(charset = Charsets.UTF_8)

            // 成功返回版本字符串
            if (versionBytes != null) {
                Log.e("ddddd", "版本解析成功：$versionString")
                result.value = BlueToothRequest(data = versionString, isSuccess = true)
            } else {
                result.value = BlueToothRequest(data = null, isSuccess = false)
            }
        } catch (e: Exception) {
            Log.e("ddddd", "版本解析出错")
            result.value = BlueToothRequest(data = null, isSuccess = false)
        }
    }


    /**
     * 解析充电实时消耗电量
     * @param value 响应数据
     * @param result 结果回调
     */
    internal fun parseRealtimeConsumption(
        value: ByteArray,
        result: MutableLiveData<BlueToothRequest<Any>>
    ) {
        Log.e("ddddd", "充电桩实时数据 消耗电量：" + HexUtil.a(value))
        // Requires 23 or more bytes and reads only bytes 16 and 17. It prints them as signed
        // decimals joined by a dot, so 12 and 5 give "12.5" and 12 and 50 give "12.50".
        if (value.size >= 23) {
            val integerPart = value[16]
            val fractionalPart = value[17]
            Log.e("ddddd", "充电桩实时数据 消耗电量：$integerPart.$fractionalPart")

            // 成功返回消耗电量字符串
            result.value = BlueToothRequest(
                data = "${integerPart}.${fractionalPart}",
                isSuccess = true
            )
        } else {
            result.value = BlueToothRequest(data = null, isSuccess = false)
        }
    }
}
