/*
 * Callbacks for selecting a power entry on a route card or navigating to it.
 */
package cn.com.evsano.chargingpile.ui;

import cn.com.evsano.chargingpile.data.model.ChargingPileModel;

interface RoutePlanningCardItemClickListener {
    void onPowerSelected(ChargingPileModel.Power power);

    void onPowerNavigate(ChargingPileModel.Power power);
}
