/*
 * Gson maps the JSON keys named in @SerializedName onto these public fields. A missing key leaves
 * the field null, or zero for mMemberNum.
 */
package cn.com.evsano.im.presentation.model;

import com.google.gson.annotations.SerializedName;

class BaseGroupInfo {
        @SerializedName("custom_group_type")
        public String mGroupType;
        @SerializedName("group_id")
        public String mGroupId;
        @SerializedName("name")
        public String mName;
        @SerializedName("face_url")
        public String mFaceUrl;
        @SerializedName("member_num")
        public int mMemberNum;
    }
