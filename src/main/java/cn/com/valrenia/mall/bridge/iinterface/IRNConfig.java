package cn.com.valrenia.mall.bridge.iinterface;

import android.os.Bundle;

/** A screen that hosts a React Native page and gives it its launch properties. */
public interface IRNConfig {
    Bundle getPropertyBundle();
}
