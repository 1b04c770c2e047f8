package com.nio.sign2.feature.preview.fragment;

import com.nio.infrastructure.IBaseMvpView;

/** The preview of a signature's words: the page shows the text the server makes of them. */
public interface IPreviewWordManager {
    interface IVPreviewWord extends IBaseMvpView {
        void showPreviewWord(String word);
    }

    interface IPPreviewWord {
        void loadPreviewWords(java.util.List<String> messages);
    }
}
