/*
 * Plain data holder exposing one public string field, credit_red_packet_id.
 */
package cn.com.evsano.redpacket.app.common.bean;

public class RedPacketCreateBean {
    public String credit_red_packet_id;
}
