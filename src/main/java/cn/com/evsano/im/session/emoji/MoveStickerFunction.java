package cn.com.evsano.im.session.emoji;

import cn.com.evsano.base.model.BaseModel;

import io.reactivex.functions.Function;

/**
 * Maps each BaseModel to the result of _lambda$moveSticker$15$StickerManager for the captured
 * category. A non-BaseModel element throws ClassCastException.
 */
final class MoveStickerFunction implements Function {
    private final StickerManager manager;
    private final StickerCategory category;

    @Override
    public final Object apply(Object obj) {
      return  manager._lambda$moveSticker$15$StickerManager(this.category, (BaseModel) obj);
    }

    MoveStickerFunction(StickerManager stickerManager, StickerCategory stickerCategory) {
        this.manager = stickerManager;
        this.category = stickerCategory;
    }
}
