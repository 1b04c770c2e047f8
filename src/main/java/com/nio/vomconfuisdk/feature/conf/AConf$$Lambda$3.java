/*
 * Adapts an AConf to OnAnimationListener: when an animation reports done, it calls
 * onAnimationFinished on the held instance.
 */
package com.nio.vomconfuisdk.feature.conf;

final class AConf$$Lambda$3 implements OnAnimationListener {
    private final AConf conf;

    AConf$$Lambda$3(AConf conf) {
        this.conf = conf;
    }

    @Override // com.nio.vomconfuisdk.feature.conf.OnAnimationListener
    public void onAnimationDone() {
        this.conf.onAnimationFinished();
    }
}
