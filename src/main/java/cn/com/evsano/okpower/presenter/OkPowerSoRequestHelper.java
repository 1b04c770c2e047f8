package cn.com.evsano.okpower.presenter;

import cn.com.evsano.okpower.contract.OKPowerMainLayoutContract;
import cn.com.evsano.okpower.data.model.OkServiceOption;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * The service-options request of the power-up screen: the options observer ({@code OkPowerSoRequestHelper$3}) puts
 * the answer on the view; the disposables go with the presenter's.
 */
public class OkPowerSoRequestHelper implements RequestHelper<OkServiceOption> {
    private final OKPowerMainLayoutContract.View view;
    private final OKPowerMainLayoutContract.Presenter presenter;
    private final CompositeDisposable disposables;

    OkPowerSoRequestHelper(OKPowerMainLayoutContract.View view, OKPowerMainLayoutContract.Presenter presenter, CompositeDisposable disposables) {
        this.view = view;
        this.presenter = presenter;
        this.disposables = disposables;
    }

    static OKPowerMainLayoutContract.View getView(OkPowerSoRequestHelper helper) {
        return helper.view;
    }

    /** The server refuses the parking address (out of the service area or not a place it can reach). */
    public static boolean isInvalidAddress(String resultCode) {
        return "invalid_address".equals(resultCode) || "address_out_of_service".equals(resultCode);
    }

    static boolean isSameOrderError(String resultCode) {
        return "have_same_order_in_service".equals(resultCode);
    }

    /** The cannot-call reasons that have an order to look at. */
    public static boolean canLook(String resultCode) {
        return "have_unpaid_order".equals(resultCode) || "have_same_order".equals(resultCode);
    }

    static void updateOption(OkServiceOption option, OKPowerMainLayoutContract.View view, int requestType) {
        option.setRequestType(requestType);
        view.showServiceOption(option);
    }

    /** Ends the loading state when the options arrive; errors are the options observer's. */
    @Override
    public Observer<OkServiceOption> getSuccessObserver() {
        return new LoadingEndObserver(view);
    }

    @Override
    public Observer<OkServiceOption> getErrorObserver() {
        return new OkPowerSoRequestHelper$3(this);
    }

    @Override
    public Consumer<Disposable> getDisposableConsumer(String requestCode) {
        return disposable -> {
            disposables.add(disposable);
            view.showStatus(0, requestCode);
        };
    }

    private static final class LoadingEndObserver implements Observer<OkServiceOption> {
        private final OKPowerMainLayoutContract.View view;

        LoadingEndObserver(OKPowerMainLayoutContract.View view) {
            this.view = view;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(OkServiceOption option) {
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }
}
