package cn.com.evsano.im.presentation.event;

import cn.com.evsano.im.presentation.business.recent.NotifyRunnerCache;

/** Tells the screens that show IM users' names and avatars to read them again (the IM connection changed). */
public class UserInfoRefreshEvent extends EventObserver {
    private static final UserInfoRefreshEvent INSTANCE = new UserInfoRefreshEvent();

    private UserInfoRefreshEvent() {
    }

    public static UserInfoRefreshEvent getInstance() {
        return INSTANCE;
    }

    public void onRefresh() {
        NotifyRunnerCache.notify(this, null, true);
    }
}
