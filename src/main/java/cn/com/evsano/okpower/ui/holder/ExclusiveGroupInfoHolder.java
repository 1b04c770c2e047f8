package cn.com.evsano.okpower.ui.holder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.evsano.common.base.adapter.BaseRecyclerViewHolder;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.model.PersonInfo;

import io.reactivex.Observable;

/** The staff member who serves the order. */
public class ExclusiveGroupInfoHolder extends BaseRecyclerViewHolder<ViewModeWrapper<PersonInfo>> {
    private TextView text;

    public ExclusiveGroupInfoHolder(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ok_power_text_row;
    }

    @Override
    public void findViews() {
        text = rootView.findViewById(R.id.okpower_row_text);
    }

    @Override
    public BaseRecyclerViewHolder createHolder() {
        return new ExclusiveGroupInfoHolder(context, viewType);
    }

    @Override
    public void bindData(int position, ViewModeWrapper<PersonInfo> wrapper, int viewType, ViewGroup group) {
        Observable.just(wrapper.getData()).subscribe(new ExclusiveGroupInfoHolder$$Lambda$0(this));
    }

    void onPersonInfoReceived(PersonInfo person) {
        text.setText(person.getName() + " " + person.getPhone());
    }
}
