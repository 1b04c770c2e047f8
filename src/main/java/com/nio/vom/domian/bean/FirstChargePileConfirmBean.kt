package com.nio.vom.domian.bean

/** The charging-pile equity confirmation page: its groups of items to choose from. */
class FirstChargePileConfirmBean(var title: String? = null, var confirmItems: List<ConfirmItemsBean>? = null) {
    class ConfirmItemsBean(var groupName: String? = null, var items: List<ItemsBean>? = null) {
        class ItemsBean(var name: String? = null, var isAvailable: Boolean = false, var tips: String? = null)
    }
}
