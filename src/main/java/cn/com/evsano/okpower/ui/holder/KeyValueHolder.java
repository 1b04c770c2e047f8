/*
 * Recycler view holder that renders a list of key/value pairs as rows built in code inside an
 * inflated detail layout. findViews must run before bindData, since bindData and createItemView
 * use the containers it looks up. On each bind the row container is emptied and refilled, and the
 * divider is shown or hidden by the bean's flag.
 */
package cn.com.evsano.okpower.ui.holder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import cn.com.evsano.common.base.adapter.BaseRecyclerViewHolder;
import cn.com.evsano.okpower.R;
import cn.com.evsano.okpower.data.model.KeyValueBean;
import cn.com.evsano.okpower.ui.view.LeftRightTextView;

import java.util.List;

public class KeyValueHolder extends BaseRecyclerViewHolder<ViewModeWrapper<KeyValueBean>> {
    private View divider;
    private LinearLayout itemContainer;
    /**
     * Used only to obtain a Context for new rows and for the value color; rows are added to
     * itemContainer.
     */
    private LinearLayout mainContainer;

    public int getLayoutId() {
        return R.layout.ok_power_detail_key_value_layout;
    }

    public KeyValueHolder(Context context, int i) {
        super(context, i);
    }

    public void findViews() {
        this.mainContainer = (LinearLayout) this.rootView.findViewById(R.id.ll_main_container);
        this.itemContainer = (LinearLayout) this.rootView.findViewById(R.id.ll_container_item);
        this.divider = this.rootView.findViewById(R.id.v_line);
    }

    /**
     * Builds one row view; a null layoutParams gives it full width and content height.
     */
    private LeftRightTextView createItemView(ViewGroup.LayoutParams layoutParams) {
        LeftRightTextView leftRightTextView = new LeftRightTextView(this.mainContainer.getContext());
        if (layoutParams == null) {
            leftRightTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            leftRightTextView.setLayoutParams(layoutParams);
        }
        // Called by hand because the view is created in code, not inflated, and Android calls
        // onFinishInflate only after inflating from XML.
        leftRightTextView.onFinishInflate();
        return leftRightTextView;
    }

    /**
     * Returns a new holder sharing this one's context and view type.
     */
    public BaseRecyclerViewHolder createHolder() {
        return new KeyValueHolder(this.context, this.viewType);
    }

    @Override
    public void bindData(int position, ViewModeWrapper<KeyValueBean> viewModeWrapper, int viewType, ViewGroup viewGroup) {
        // A null wrapper leaves the previous rows and divider state in place.
        if (viewModeWrapper != null) {
            KeyValueBean keyValueBean = (KeyValueBean)viewModeWrapper.getData();
            List<Pair<String, String>> itemList = keyValueBean.getKeyValues();
            // Clearing first keeps rows from an earlier bind from piling up when the holder is
            // reused.
            this.itemContainer.removeAllViews();
            for (Pair<String, String> pair : itemList) {
                String key = (String)pair.first;
                String value = (String)pair.second;
                // Pairs with a null or empty key or value are skipped; for example ("Fee", "")
                // adds no row, so the list may show fewer rows than pairs.
                if (!TextUtils.isEmpty(key)) {
                    if (!TextUtils.isEmpty(value)) {
                        LeftRightTextView createItemView = createItemView(null);
                        int colorCompat = ContextCompat.getColor(this.mainContainer.getContext(), R.color.ok_power_service_detail_item_desc_color);
                        createItemView.setLeftText(key);
                        createItemView.setRightText(value);
                        createItemView.setRightTextColor(colorCompat);
                        this.itemContainer.addView(createItemView);
                    }
                }
            }
            // INVISIBLE rather than GONE, so a hidden divider still takes up its space.
            this.divider.setVisibility(keyValueBean.isShowLine() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
