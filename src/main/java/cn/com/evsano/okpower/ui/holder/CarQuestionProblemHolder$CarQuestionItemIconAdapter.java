/*
 * RecyclerView adapter that shows one item per icon string in the list it is given.
 * onCreateViewHolder and onBindViewHolder delegate to createItemHolder and bindItemHolder. These
 * inflate the icon item layout and pass the whole list plus a position to each holder. Every
 * holder gets the click listener taken from the owning problem holder.
 */
package cn.com.evsano.okpower.ui.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.evsano.okpower.R;

import java.util.ArrayList;

class CarQuestionItemIconAdapter extends RecyclerView.Adapter<CarQuestionItemIconHolder> {
    /**
     * May be null; getItemCount then reports zero, so nothing is created or bound.
     */
    private ArrayList<String> icons = null;
    final CarQuestionProblemHolder problemHolder;

    public CarQuestionItemIconAdapter(CarQuestionProblemHolder problemHolder, ArrayList<String> icons) {
        super();
        this.problemHolder = problemHolder;
        this.icons = icons;
    }

    public CarQuestionItemIconHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null root and attachToRoot false means the layout root's layout params
        // are not resolved against the parent; the viewType argument is not used here.
        return new CarQuestionItemIconHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.car_question_icon_item_layout, null, false), CarQuestionProblemHolder.getItemIconListener(this.problemHolder));
    }

    public void bindItemHolder(CarQuestionItemIconHolder carQuestionItemIconHolder, int position) {
        // The holder receives the full list and picks its own entry by position.
        carQuestionItemIconHolder.bindData(this.icons, position);
    }

    @Override
    public int getItemCount() {
        return this.icons == null ? 0 : this.icons.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type is used for every position.
        return 1;
    }

    @Override
    public void onBindViewHolder(CarQuestionItemIconHolder viewHolder, int position) {
        bindItemHolder(viewHolder, position);
    }

    @Override
    public CarQuestionItemIconHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemHolder(viewGroup, viewType);
    }
}
