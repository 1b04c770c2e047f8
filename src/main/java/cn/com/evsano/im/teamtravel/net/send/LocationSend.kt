/*
 * Holds the readable description label for outgoing location messages.
 */
package cn.com.evsano.im.teamtravel.net.send

const val LOCATION_SEND_DESC  = "定位消息发送"
