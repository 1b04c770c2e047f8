package com.nio.vomorderuisdk.feature.contract.pe;

import com.nio.infrastructure.IBaseMvpView;
import com.nio.infrastructure.IBasePresenter;

public interface PeContract {

    /**
     * Presenter for PeContract.IVPeContract views. The code variant sends an extra code with the
     * same urlID.
     */
    public interface IPPeContract extends IBasePresenter<PeContract.IVPeContract> {
        void requestContract(String urlID);

        void requestContractWithCode(String urlID, String code);
    }


    /** The PE contract screen: shows the contract page it is given. */
    public interface IVPeContract extends IBaseMvpView {
        void showContract(String html);
    }
}
