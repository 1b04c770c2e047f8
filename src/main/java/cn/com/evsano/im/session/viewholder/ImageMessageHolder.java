package cn.com.evsano.im.session.viewholder;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.evsano.im.R;
import cn.com.evsano.im.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import cn.com.evsano.im.presentation.model.UIMessage;
import cn.com.evsano.im.session.file.MsgFileManager;
import cn.com.evsano.im.session.image.ImageViewerActivity;
import cn.com.evsano.im.session.image.MessageImage;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMImageElem;

import java.io.File;
import java.util.ArrayList;

/**
 * A picture message: the picture is downloaded once into the IM file folder and shown; a tap opens the viewer on
 * the chat's pictures at this one.
 */
public class ImageMessageHolder extends BaseMessageHolder {
    private ImageView mImage;
    private String mPath;

    public ImageMessageHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    static String _access$100(ImageMessageHolder holder) {
        return holder.mPath;
    }

    @Override
    protected void bindContentView() {
        V2TIMImageElem image = mMessage.getContent();
        String path = MsgFileManager.INSTANCE.getMDownloadFileDir() + image.getUuid();
        mPath = path;
        if (new File(path).isFile()) {
            show();
            return;
        }
        mImage.setImageResource(R.drawable.msg_def_rich_content);
        image.downloadImage(path, new ImageLoadCallback(this, path) {
            @Override
            public void onProgress(float percent) {
            }

            @Override
            public void onSuc() {
                getImageHolder().show();
            }

            @Override
            public void onFail(int code, String desc) {
            }
        });
    }

    private void show() {
        Glide.with(context).load(new File(mPath)).into(mImage);
    }

    @Override
    protected int getContentResId() {
        return R.layout.message_image_layout;
    }

    @Override
    protected void inflateContentView(FrameLayout contentContainer) {
        mImage = contentContainer.findViewById(R.id.iv_image);
    }

    @Override
    protected void onItemClick() {
        ArrayList<MessageImage> images = new ArrayList<>();
        int current = 0;
        for (UIMessage message : adapter.getData()) {
            if (message.getContent() instanceof V2TIMImageElem) {
                if (message == mMessage) {
                    current = images.size();
                }
                V2TIMImageElem image = message.getContent();
                String local = image.getPath();
                images.add(new MessageImage(local != null && new File(local).isFile() ? local
                        : MsgFileManager.INSTANCE.getMDownloadFileDir() + image.getUuid()));
            }
        }
        ImageViewerActivity.launchPicturePreview((Activity) context, images, current);
    }
}
