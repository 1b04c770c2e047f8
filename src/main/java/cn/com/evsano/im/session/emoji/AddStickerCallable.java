package cn.com.evsano.im.session.emoji;

import java.util.concurrent.Callable;

/**
 * Runs addStickerBlocking for the captured id on whatever thread calls call().
 */
final class AddStickerCallable implements Callable {
    private final StickerManager manager;
    private final String stickerId;

    @Override
    public final Object call() {
      return  manager.addStickerBlocking(this.stickerId);
    }

    AddStickerCallable(StickerManager stickerManager, String stickerId) {
        this.manager = stickerManager;
        this.stickerId = stickerId;
    }
}
