package cn.com.evsano.im.session.emoji;

import cn.com.evsano.base.model.BaseModel;
import cn.com.evsano.im.session.emoji.net.bean.StickerIds;

import io.reactivex.functions.Consumer;

/**
 * Passes each BaseModel, together with the position and ids captured at construction, to
 * onStickItemsLoaded. A non-BaseModel element throws ClassCastException.
 */
final class LoadStickItemsConsumer implements Consumer {
    private final StickerManager manager;
    private final int position;
    private final StickerIds ids;

    @Override
    public final void accept(Object obj) {
      manager.onStickItemsLoaded(this.position, this.ids, (BaseModel) obj);
    }

    LoadStickItemsConsumer(StickerManager stickerManager, int position, StickerIds stickerIds) {
        this.manager = stickerManager;
        this.position = position;
        this.ids = stickerIds;
    }
}
