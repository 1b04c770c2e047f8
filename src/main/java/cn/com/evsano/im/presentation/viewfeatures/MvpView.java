package cn.com.evsano.im.presentation.viewfeatures;

/** A screen that a presenter drives. */
public interface MvpView {
}
