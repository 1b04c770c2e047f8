/*
 * Glide listener that applies a loaded avatar to the map markers. When the image arrives, it is
 * put into the avatar view, and both marker icons are rebuilt from their views. Both callbacks
 * return true, so Glide never applies the result or the error to the target itself.
 */
package cn.com.evsano.im.teamtravel.map;

import android.view.View;
import android.widget.ImageView;

import cn.com.evsano.im.R;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;

class TravelMapIconRequestListener implements RequestListener<String, GlideDrawable> {

    final TravelMapFragment fragment;
    final View view;
    final View viewBg;

    TravelMapIconRequestListener(TravelMapFragment fragment, View view, View viewBg) {
        this.fragment = fragment;
        this.view = view;
        this.viewBg = viewBg;
    }

    @Override
    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
        return true;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
        if (null != resource) {
            ((ImageView) view.findViewById(R.id.ivMemberAvatar)).setImageDrawable(resource);
            TravelMapFragment.getAvatarMarker(fragment).setIcon(BitmapDescriptorFactory.fromView(view));
            TravelMapFragment.getAvatarBgMarker(fragment).setIcon(BitmapDescriptorFactory.fromView(viewBg));
        }
        return true;
    }
}
