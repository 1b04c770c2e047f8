/*
 * Lifecycle observer that passes each changed value, cast to a Pair, to the fragment's
 * onResourcesChanged together with the captured view model.
 */
package cn.com.evsano.chargingpile.ui;

import androidx.lifecycle.Observer;

import kotlin.Pair;

final class ResourceCollectionFragment$$Lambda$0 implements Observer {
  private final ResourceCollectionFragment fragment;
  private final ResourceCollectionAdapter.ResourceCollectionViewModel viewModel;

  ResourceCollectionFragment$$Lambda$0(ResourceCollectionFragment resourceCollectionFragment, ResourceCollectionAdapter.ResourceCollectionViewModel resourceCollectionViewModel) {
    this.fragment = resourceCollectionFragment;
    this.viewModel = resourceCollectionViewModel;
  }

  @Override // androidx.lifecycle.Observer
  public void onChanged(Object obj) {
    // A value that is not a Pair throws ClassCastException here.
    this.fragment.onResourcesChanged(this.viewModel, (Pair) obj);
  }
}
