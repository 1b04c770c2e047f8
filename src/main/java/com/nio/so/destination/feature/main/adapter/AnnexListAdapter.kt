package com.nio.so.destination.feature.main.adapter

/**
 * 附加列表适配器。
 *
 * 通过适配器内部接口向宿主页面暴露子项点击回调。
 */
class AnnexListAdapter() {
    var childViewListener: IClickChildViewListener? = null

    /** adapter 内部自带的局部回调接口。 */
    interface IClickChildViewListener {
        /**
         * 处理附加子项位置点击。
         *
         * @param adapter 当前附加适配器。
         * @param position item 位置。
         */
        fun onAnnexItemClick(adapter: AnnexListAdapter?, position: Int)

        /**
         * 处理附加子项操作按钮点击。
         *
         * @param adapter 当前附加适配器。
         * @param position item 位置。
         */
        fun onAnnexItemAction(adapter: AnnexListAdapter?, position: Int)
    }
}
