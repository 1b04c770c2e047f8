package com.nio.vomorderuisdk.feature.task;

/**
 * Groups the View and Presenter types of the task list; declares no members itself.
 */
public interface CarOwnerTaskListContract {
}
