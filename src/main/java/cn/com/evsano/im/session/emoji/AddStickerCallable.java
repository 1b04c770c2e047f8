package cn.com.evsano.im.session.emoji;

import java.util.concurrent.Callable;

/**
 * Runs _lambda$addSticker$8$StickerManager for the captured id on whatever thread calls call().
 */
final class AddStickerCallable implements Callable {
    private final StickerManager manager;
    private final String stickerId;

    @Override
    public final Object call() {
      return  manager._lambda$addSticker$8$StickerManager(this.stickerId);
    }

    AddStickerCallable(StickerManager stickerManager, String stickerId) {
        this.manager = stickerManager;
        this.stickerId = stickerId;
    }
}
