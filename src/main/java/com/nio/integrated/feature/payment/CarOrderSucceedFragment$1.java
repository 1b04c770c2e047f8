package com.nio.integrated.feature.payment;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nio.integrated.R;
import com.nio.vomconfsdk.VomConfSDK;
import com.nio.vomconfsdk.model.InitData;
import com.nio.vomconfuisdk.utils.ConfUtil;

/** The configuration of the paid car came: its front image shows in the car image. */
class CarOrderSucceedFragment$1 implements VomConfSDK.Callback {
    final CarOrderSucceedFragment fragment;

    CarOrderSucceedFragment$1(CarOrderSucceedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(InitData data) {
        View view = fragment.getView();
        if (view == null || data.getResourceMap() == null) {
            return;
        }
        ImageView carImage = view.findViewById(R.id.iv_car);
        Glide.with(fragment.getContext()).load(ConfUtil.getImageUrl(data.getResourceMap().getImage("front"))).into(carImage);
    }

    @Override
    public void onFailure(String message) {
    }
}
