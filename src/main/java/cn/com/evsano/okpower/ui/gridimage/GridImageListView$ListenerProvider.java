/*
 * One-method interface that hands out the current item-child click listener for the grid image
 * list.
 */
package cn.com.evsano.okpower.ui.gridimage;

interface ListenerProvider {
    GridImageListView.OnItemChildClickListener getItemChildClickListener();
}
