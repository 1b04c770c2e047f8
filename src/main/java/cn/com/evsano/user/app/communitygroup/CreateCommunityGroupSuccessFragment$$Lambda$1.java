/*
 * An RxJava Consumer that passes each object it receives, unchanged, to the success fragment's
 * handleEvent, so that method can act as a subscriber callback.
 */
package cn.com.evsano.user.app.communitygroup;

import io.reactivex.functions.Consumer;

final class CreateCommunityGroupSuccessFragment$$Lambda$1 implements Consumer {
  private final CreateCommunityGroupSuccessFragment fragment;

  CreateCommunityGroupSuccessFragment$$Lambda$1(CreateCommunityGroupSuccessFragment createCommunityGroupSuccessFragment) {
    this.fragment = createCommunityGroupSuccessFragment;
  }

  @Override
  public void accept(Object obj) {
    this.fragment.handleEvent(obj);
  }
}
