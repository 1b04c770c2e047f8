/*
 * Forwards each RxJava event, unchanged, to onSecondaryEvent of the CarCityFragment given at
 * construction.
 */
package cn.com.evsano.account.login.ui.fragment;

import io.reactivex.functions.Consumer;

final class CarCityFragmentSecondaryConsumer implements Consumer {
  private final CarCityFragment fragment;

  CarCityFragmentSecondaryConsumer(CarCityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void accept(Object event) {
    this.fragment.onSecondaryEvent(event);
  }
}
