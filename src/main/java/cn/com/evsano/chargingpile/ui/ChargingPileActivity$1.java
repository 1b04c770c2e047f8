/*
 * Observes a charging order stream for the activity. onSubscribe keeps the subscription in the
 * activity, and each order received is stored and shown in a new fragment that replaces the
 * content container. onComplete disposes the stored subscription, and an error closes the
 * activity.
 */
package cn.com.evsano.chargingpile.ui;

import androidx.fragment.app.FragmentManager;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.chargingmap.chargingpile.ChargingPileFragmentKt;
import cn.com.evsano.chargingpile.data.model.ChargingOrder;
import cn.com.evsano.data.api.rx2.ConsumerObserver;
import cn.com.evsano.map.R;

import io.reactivex.disposables.Disposable;

class ChargingPileActivity$1 extends ConsumerObserver<ChargingOrder> {
  final ChargingPileActivity activity;

  ChargingPileActivity$1(ChargingPileActivity chargingPileActivity) {
    this.activity = chargingPileActivity;
  }

  @Override // cn.com.evsano.data.api.rx2.ConsumerObserver, io.reactivex.Observer
  public void onSubscribe(Disposable disposable) {
    // Stored in the activity so that onComplete, or the activity itself, can dispose it later.
    ChargingPileActivity.setDisposable(this.activity, disposable);
  }

  @Override // cn.com.evsano.data.api.rx2.ConsumerObserver
  protected void onError(int status, String message, String detail, BaseModel<?> baseModel) {
    // Any error closes the screen, whatever the status, message or detail.
    this.activity.finish();
  }

  public void handleOrder(ChargingOrder chargingOrder) {
    // A null order is ignored, leaving the current order and fragment in place.
    if (chargingOrder != null) {
      ChargingPileActivity.setOrder(this.activity, chargingOrder);
      // An ended or finished order triggers onOrderFinished before the fragment is rebuilt, and
      // the new fragment still shows that order.
      if (chargingOrder.isEnd() || chargingOrder.isFinished()) {
        this.activity.onOrderFinished();
      }
      ChargingPileActivity.setFragment(this.activity, ChargingPileFragmentKt.Companion.newInstance(chargingOrder));
      FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
      if (ChargingPileActivity.getFragment(this.activity) != null) {
        // Replacing instead of adding keeps a single order fragment in the content container
        // across repeated emissions.
        supportFragmentManager.beginTransaction().replace(R.id.content, ChargingPileActivity.getFragment(this.activity)).commit();
      }
    }
  }

  @Override // io.reactivex.Observer, cn.com.evsano.data.api.rx2.ConsumerObserver
  public void onComplete() {
    super.onComplete();
    // Disposes only once; a subscription that is already disposed is left alone.
    if (ChargingPileActivity.getDisposable(this.activity) != null && !ChargingPileActivity.getDisposable(this.activity).isDisposed()) {
      ChargingPileActivity.getDisposable(this.activity).dispose();
    }
  }

  @Override // cn.com.evsano.data.api.rx2.ConsumerObserver, io.reactivex.Observer
  public void onNext(ChargingOrder chargingOrder) {
    handleOrder(chargingOrder);
  }
}
