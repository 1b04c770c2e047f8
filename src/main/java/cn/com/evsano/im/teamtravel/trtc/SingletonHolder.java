/*
 * Holds one TeamupAudioRecordManager, created once when the JVM initializes this class.
 */
package cn.com.evsano.im.teamtravel.trtc;

class SingletonHolder {
    static TeamupAudioRecordManager sInstance = new TeamupAudioRecordManager();

}
