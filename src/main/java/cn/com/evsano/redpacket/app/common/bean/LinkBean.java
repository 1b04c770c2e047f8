/*
 * Plain data holder with one public string field, nio.
 */
package cn.com.evsano.redpacket.app.common.bean;

public class LinkBean {
    public String nio;
}
