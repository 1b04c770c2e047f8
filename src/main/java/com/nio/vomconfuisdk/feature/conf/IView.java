package com.nio.vomconfuisdk.feature.conf;

/** A configurator page the configurator drives: shown or hidden by animation, enabled or not. */
public interface IView {
    void setStatus(AnimStatus status);

    void setOnAnimationInlistener(OnAnimationListener listener);

    void setOnAnimationOutlistener(OnAnimationListener listener);

    void enable(boolean enable);

    void hide();
}
