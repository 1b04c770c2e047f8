package cn.com.evsano.im.session.viewholder;

import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.evsano.im.R;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import cn.com.evsano.im.session.file.MsgFileManager;

import com.tencent.imsdk.v2.V2TIMVideoElem;

import java.io.File;

/** A video of a merged message list: downloaded once into the IM file folder; the row tells when it is ready. */
public class MergeListVideoMessageHolder extends MergeListBaseMessageHolder {
    private TextView mState;
    private String mPath;

    public MergeListVideoMessageHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    static String _access$100(MergeListVideoMessageHolder holder) {
        return holder.mPath;
    }

    @Override
    protected void bindContentView() {
        V2TIMVideoElem video = mMessage.getContent();
        String path = MsgFileManager.INSTANCE.getMDownloadFileDir() + video.getVideoUUID();
        mPath = path;
        if (new File(path).isFile()) {
            mState.setText(R.string.message_video_ready);
            return;
        }
        mState.setText(R.string.message_video_loading);
        video.downloadVideo(path, new VideoLoadCallback(this, path) {
            @Override
            public void onProgress(float percent) {
            }

            @Override
            public void onSuc() {
                getImageHolder().mState.setText(R.string.message_video_ready);
            }

            @Override
            public void onFail(int code, String desc) {
                getImageHolder().mState.setText(R.string.message_video_fail);
            }
        });
    }

    @Override
    protected int getContentResId() {
        return R.layout.im_tips_layout;
    }

    @Override
    protected void inflateContentView(FrameLayout contentContainer) {
        mState = contentContainer.findViewById(R.id.tv_tips);
    }
}
