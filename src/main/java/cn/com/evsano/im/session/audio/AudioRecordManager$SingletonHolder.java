/*
 * Creates the shared AudioRecordManager, with a null argument, the first time sInstance is read.
 */
package cn.com.evsano.im.session.audio;

class SingletonHolder {
        static AudioRecordManager sInstance = new AudioRecordManager(null);

        SingletonHolder() {
        }
    }
