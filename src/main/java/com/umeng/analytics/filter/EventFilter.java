/*
 * Decides whether an event name passes a configured list: matchHit lets everything through while
 * the inherited mEventList is empty, and otherwise asks an EventMatcher built from that list.
 * eventListChange rebuilds the matcher under the same lock that matchHit uses, so a lookup never
 * sees a half-replaced matcher.
 */
package com.umeng.analytics.filter;

import android.text.TextUtils;

import com.umeng.analytics.AnalyticsConfig;

public class EventFilter extends EventList {
    private Object lock;
    private EventMatcher matcher;

    public EventFilter ( String str , String str2 ) {
        super( str , str2 );
        this.lock = new Object( );
    }

    protected void eventListChange ( ) {
        if ( !TextUtils.isEmpty( mEventList ) ) {
            synchronized ( this.lock ) {
                this.matcher = null;
                this.matcher = new EventMatcher( true , mEventList );
            }
        }
    }

    /**
     * If eventListChange has not built a matcher yet, one is created here on first use.
     */
    public boolean matchHit ( String str ) {
        if ( TextUtils.isEmpty( mEventList ) ) {
            return true;
        }
        boolean z;
        synchronized ( this.lock ) {
            if ( this.matcher == null ) {
                this.matcher = new EventMatcher( true , mEventList );
            }
            z = this.matcher.match( str );
        }
        return z;
    }

    /**
     * Writes a process-wide flag on AnalyticsConfig, not state held by this filter.
     */
    public void setMD5ClearFlag( boolean clearMetaDataFlag ) {
        AnalyticsConfig.CLEAR_EKV_WL = clearMetaDataFlag;
    }
}
