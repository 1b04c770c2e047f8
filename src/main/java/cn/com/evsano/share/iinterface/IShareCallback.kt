package cn.com.evsano.share.iinterface

/** How a share ended, by channel. */
interface IShareCallback {
    fun onSuccess(channel: Int) {}

    fun onFail(channel: Int) {}

    fun onCancel(channel: Int) {}
}
