package cn.com.evsano.okpower.presenter;

/** No power-up order is running for the car. */
class OrderCompleteException extends Exception {
    OrderCompleteException() {
        super("no order in progress");
    }
}
