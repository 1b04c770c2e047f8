/*
 * Adapter item that wraps one operator and always reports view type 1.
 */
package cn.com.evsano.chargingpile.ui;

import cn.com.evsano.chargingpile.data.model.Operator;
import cn.com.evsano.common.base.adapter.IDataAdapter;

final class OperatorViewModel implements IDataAdapter {
    private Operator operator;

    public OperatorViewModel(Operator operator) {
        this.operator = operator;
    }

    public Operator getOperator() {
        return operator;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}
