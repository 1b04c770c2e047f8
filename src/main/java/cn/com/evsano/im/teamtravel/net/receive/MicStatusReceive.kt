/*
 * Names the microphone-status message type and its readable description label.
 */
package cn.com.evsano.im.teamtravel.net.receive

const val MIC_STATUS_TYPE  = "microphone-status"

const val MIC_STATUS_DESC  = "麦克风接收"
