/*
 * Merges a group result with a permission list. The list is saved on the view model, then copied
 * onto every member together with the edit flag, and the same group object is returned; a null
 * member list only skips the copying.
 */
package cn.com.evsano.app.community.viewmodel

import cn.com.evsano.model.CommunityGroupBean
import io.reactivex.functions.BiFunction

class PermissionCombiner(private val viewModel: CommunityMembersViewModel, private val canEdit: Boolean?) : BiFunction<CommunityGroupBean, List<String>, CommunityGroupBean> {
    override fun apply(t1: CommunityGroupBean, t2: List<String>): CommunityGroupBean {
        viewModel.savePermissions(t2)
        t1.memberList?.forEach {
            it.permissionList = t2
            it.setCanEdit(canEdit)
        }
        return t1
    }
}
