package cn.com.evsano.okpower.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.common.base.adapter.BaseRecyclerViewHolder;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.model.CarQuestion;

/** A problem the staff found on the car: its title and a row of its photos; a tap on a photo opens it. */
public class CarQuestionProblemHolder extends BaseRecyclerViewHolder<ViewModeWrapper<CarQuestion>> {
    private final View.OnClickListener itemIconListener = this::onIconClick;
    private TextView title;
    private RecyclerView icons;
    private String openedIcon;

    public CarQuestionProblemHolder(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ok_power_car_question_layout;
    }

    @Override
    public void findViews() {
        title = rootView.findViewById(R.id.car_question_title);
        icons = rootView.findViewById(R.id.car_question_icons);
        icons.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public BaseRecyclerViewHolder createHolder() {
        return new CarQuestionProblemHolder(context, viewType);
    }

    @Override
    public void bindData(int position, ViewModeWrapper<CarQuestion> wrapper, int viewType, ViewGroup group) {
        CarQuestion question = wrapper.getData();
        title.setText(question.getTitle());
        icons.setAdapter(new CarQuestionItemIconAdapter(this, question.getIcons()));
    }

    static View.OnClickListener getItemIconListener(CarQuestionProblemHolder holder) {
        return holder.itemIconListener;
    }

    private void onIconClick(View view) {
        openedIcon = (String) view.getTag();
        Toast.makeText(context, openedIcon, Toast.LENGTH_SHORT).show();
    }

    public String getOpenedIcon() {
        return openedIcon;
    }
}
