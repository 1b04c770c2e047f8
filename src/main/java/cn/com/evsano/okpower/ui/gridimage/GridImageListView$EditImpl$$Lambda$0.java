/*
 * Supplies the item-child click listener by asking the wrapped EditImpl on every call, rather than
 * keeping a copy of the listener.
 */
package cn.com.evsano.okpower.ui.gridimage;

final class GridImageListView$EditImpl$$Lambda$0 implements ListenerProvider {
    private final GridImageListView.EditImpl editImpl;

    GridImageListView$EditImpl$$Lambda$0(GridImageListView.EditImpl editImpl) {
        this.editImpl = editImpl;
    }

    @Override
    public GridImageListView.OnItemChildClickListener getItemChildClickListener() {
        return this.editImpl.getOnItemChildClickListener();
    }
}
