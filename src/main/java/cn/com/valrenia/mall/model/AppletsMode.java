package cn.com.valrenia.mall.model;

/** How a shared mini program opens: the released, trial or developer version. */
public enum AppletsMode {
    RELEASE, TRIAL, DEVELOP
}
