package cn.com.evsano.user.app.group.modle.socialgroup;

/** What a member may do in a group, as the server names it in a permission list. */
public enum GroupPermissions {
    MODIFY_GROUP_INFO("modify_group_info"),
    MODIFY_NOTICE("modify_notice"),
    MANAGE_MEMBERS("manage_members"),
    DISMISS_GROUP("dismiss_group");

    private final String value;

    GroupPermissions(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
