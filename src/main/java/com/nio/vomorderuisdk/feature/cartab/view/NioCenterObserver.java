/*
 * An observer that, on success, passes the loaded NioCenterBean to its NioCenterView through
 * _access$100, leaving other callbacks to VomObserver.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

import com.nio.vomorderuisdk.domain.bean.lovecar.NioCenterBean;
import com.nio.vomuicore.http.VomObserver;

class NioCenterObserver extends VomObserver<NioCenterBean> {
    final NioCenterView nioCenterView;

    NioCenterObserver(NioCenterView nioCenterView) {
        this.nioCenterView = nioCenterView;
    }

    @Override
    public void onSuccess(NioCenterBean nioCenterBean) {
        NioCenterView._access$100(this.nioCenterView, nioCenterBean);
    }
}
