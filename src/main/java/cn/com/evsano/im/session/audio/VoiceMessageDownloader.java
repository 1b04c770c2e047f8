package cn.com.evsano.im.session.audio;

import cn.com.evsano.im.presentation.model.UIMessage;
import cn.com.evsano.im.session.file.MsgFileManager;

import java.io.File;

/** Where a voice message's sound is downloaded: the IM file folder, named by the sound's UUID. */
public final class VoiceMessageDownloader {
    private VoiceMessageDownloader() {
    }

    public static File getAudioFile(UIMessage message) {
        return new File(MsgFileManager.INSTANCE.getMDownloadFileDir(), message.getSound().getUUID());
    }
}
