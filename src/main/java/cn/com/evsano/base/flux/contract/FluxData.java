package cn.com.evsano.base.flux.contract;

/** What flux stores hand their listeners. */
public class FluxData {
    /** The data of one store notice. */
    public static class OnNotifyData {
    }
}
