/*
 * Forwards each RxJava event, unchanged, to onPrimaryEvent of the CarCityFragment given at
 * construction.
 */
package cn.com.evsano.account.login.ui.fragment;

import io.reactivex.functions.Consumer;

final class CarCityFragmentPrimaryConsumer implements Consumer {
  private final CarCityFragment fragment;

  CarCityFragmentPrimaryConsumer(CarCityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object event) {
    this.fragment.onPrimaryEvent(event);
  }
}
