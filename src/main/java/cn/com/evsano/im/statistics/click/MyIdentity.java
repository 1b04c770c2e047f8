/*
 * Holds a public string constant naming a back-click statistics event.
 */
package cn.com.evsano.im.statistics.click;

public class MyIdentity {
    private static final String PREFIX = "MyIdentity";

    public static final String BACK_CLICK = "MyIdentity_Back_Click";

}
