/*
 * A singleton RxJava consumer that casts each emitted item to BaseModel and passes it to
 * MessagePushService.onDataReported. An item that is not a BaseModel throws ClassCastException.
 */
package cn.com.evsano.mqtt.msg;

import cn.com.evsano.base.model.BaseModel;

import io.reactivex.functions.Consumer;

final class DataReportConsumer implements Consumer {
    final static Consumer INSTANCE = new DataReportConsumer();

    private DataReportConsumer() {
    }

    @Override
    public void accept(Object obj) {
        MessagePushService.onDataReported((BaseModel) obj);
    }
}
