/*
 * Callback contract for asking a view to refresh after an error.
 */
package com.nio.vomorderuisdk.feature.cartab.view;

public interface ErrorRefreshListener {
    void onRefreshError();
}
