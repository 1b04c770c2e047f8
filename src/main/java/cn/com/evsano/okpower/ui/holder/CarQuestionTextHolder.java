package cn.com.evsano.okpower.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.evsano.common.base.adapter.BaseRecyclerViewHolder;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.model.CarQuestion;

/** The staff's words about a car problem, two lines at first; a tap shows all of it, another folds it again. */
public class CarQuestionTextHolder extends BaseRecyclerViewHolder<ViewModeWrapper<CarQuestion>> {
    static final int FOLDED_LINES = 2;
    private TextView text;

    public CarQuestionTextHolder(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ok_power_car_question_text_layout;
    }

    @Override
    public void findViews() {
        text = rootView.findViewById(R.id.car_question_text);
        text.setOnClickListener(new CarQuestionTextHolder$$Lambda$0(this, text));
    }

    @Override
    public BaseRecyclerViewHolder createHolder() {
        return new CarQuestionTextHolder(context, viewType);
    }

    @Override
    public void bindData(int position, ViewModeWrapper<CarQuestion> wrapper, int viewType, ViewGroup group) {
        text.setText(wrapper.getData().getDescription());
        text.setMaxLines(FOLDED_LINES);
    }

    void onTextClick(TextView textView, View view) {
        textView.setMaxLines(textView.getMaxLines() == FOLDED_LINES ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
