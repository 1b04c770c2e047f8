/*
 * Runnable that carries a JavaScript callback name and its parameter map, and on run passes both
 * unchanged to invokeJsCallback for the captured web view.
 */
package cn.com.evsano.chargingpile.ui;

import java.util.Map;

class ChargingPileCommonWebView$6 implements Runnable {
  final ChargingPileCommonWebView webView;
  final String jsCallback;
  final Map params;

  ChargingPileCommonWebView$6(ChargingPileCommonWebView chargingPileCommonWebView, String jsCallback, Map map) {
    this.webView = chargingPileCommonWebView;
    this.jsCallback = jsCallback;
    this.params = map;
  }

  @Override
  public void run() {
    ChargingPileCommonWebView.invokeJsCallback(this.webView, this.jsCallback, this.params);
  }
}
