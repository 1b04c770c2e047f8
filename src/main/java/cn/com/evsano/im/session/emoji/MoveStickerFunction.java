package cn.com.evsano.im.session.emoji;

import cn.com.evsano.base.model.BaseModel;

import io.reactivex.functions.Function;

/**
 * Maps each BaseModel to the result of applyMoveResult for the captured
 * category. A non-BaseModel element throws ClassCastException.
 */
final class MoveStickerFunction implements Function {
    private final StickerManager manager;
    private final StickerCategory category;

    @Override
    public final Object apply(Object obj) {
      return  manager.applyMoveResult(this.category, (BaseModel) obj);
    }

    MoveStickerFunction(StickerManager stickerManager, StickerCategory stickerCategory) {
        this.manager = stickerManager;
        this.category = stickerCategory;
    }
}
