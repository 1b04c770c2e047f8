/*
 * Click listener that calls CarOwnerTaskListActivity.instance with the HeaderListView's context
 * and the stored task list ID, no matter which view was clicked.
 */
package com.nio.app.favoritecar.view

import android.view.View
import com.nio.vomorderuisdk.feature.task.CarOwnerTaskListActivity

internal class HeaderListViewClickListener : View.OnClickListener {
    private lateinit var headerListView: HeaderListView
    private lateinit var taskListID: String

    constructor(headerListView: HeaderListView, taskListID: String) {
        this.headerListView = headerListView
        this.taskListID = taskListID
    }

    override fun onClick(v: View) {
        val context = headerListView.context
        CarOwnerTaskListActivity.instance(context, taskListID)
    }
}
