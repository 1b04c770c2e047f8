/*
 * Second step of creating a community group: it collects a group name, a location (the "CN"
 * country option or a region picked on another screen) and a head image, and writes them into a
 * view model shared through the activity. The name field is disabled, so names are edited only
 * through a dialog opened from the label. Region and image results come back through
 * onActivityResult under request codes 1027 (region), 1031 (album), 1032 (camera) and 1033 (crop).
 * The chosen location lives in the RadioGroup's tag, which validateAndSubmit and saveDraft copy
 * into one reused request object.
 */
package cn.com.evsano.user.app.communitygroup.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import cn.com.evsano.account.area.model.bean.StructAreaBean;
import cn.com.evsano.account.area.ui.activity.Region2Activity;
import cn.com.evsano.account.base.utils.GsonCore;
import cn.com.evsano.account.login.ui.activity.ClipActivity;
import cn.com.evsano.account.login.ui.view.LoginUpdateUserInfoPopupWindow;
import cn.com.evsano.account.utils.ImageFilePathUtils;
import cn.com.evsano.common.base.activity.CommonBaseActivity;
import cn.com.evsano.common.base.utils.ResUtil;
import cn.com.evsano.common.base.utils.ToastUtil;
import cn.com.evsano.im.R;
import cn.com.evsano.permission.NBasePermission;
import cn.com.evsano.permission.NPermissions;
import cn.com.evsano.user.app.common.bean.CreateCommunityGroupRequest;
import cn.com.evsano.user.app.communitygroup.viewmodel.CreateCommunityGroupViewModel;
import cn.com.evsano.user.app.group.modle.LocationBean;
import cn.com.evsano.user.app.group.widget.UpdateGroupNameDialog;
import cn.com.evsano.user.app.ui.fragment.UserBaseFragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.nio.channels.view.GlideImageView;
import com.nio.statistics.NioStats;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 创建车友群第二步：群名、地区与群头像
 */

public class CreateCommunityGroupSecondFragment extends UserBaseFragment {

    /**
     * Disabled in onViewCreated, so its text changes only through fillFromRequest or a confirmed
     * name dialog.
     */
    private EditText groupName;//群名
    private TextView groupNameLabel;
    /**
     * Its tag holds the chosen location: the String "CN" for the country option or a LocationBean
     * from the region picker. A null tag means nothing was chosen, and validateAndSubmit rejects
     * that.
     */
    private RadioGroup countryGroup;
    private AppCompatRadioButton countryRadio;
    private AppCompatRadioButton selectRadio;

    /**
     * Set by checkPhotoPermission before the camera starts and read when result 1032 arrives,
     * because the camera result carries no path of its own.
     */
    private File photoFile;//拍照图完整路径
    /**
     * Either the URL restored from a saved request or the local path returned by the crop screen;
     * when it is empty, validation fails.
     */
    private String headPhoto;//头像地址
    private CreateCommunityGroupViewModel groupViewModel;
    /**
     * Created lazily and shared by validateAndSubmit and saveDraft, so each call overwrites the
     * same object's fields.
     */
    private CreateCommunityGroupRequest groupRequest;
    private GlideImageView photo;//头像
    private UpdateGroupNameDialog dialog;

    public CreateCommunityGroupSecondFragment() {
    }


    public static CreateCommunityGroupSecondFragment newInstance() {
        CreateCommunityGroupSecondFragment fragment = new CreateCommunityGroupSecondFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_create_community_group_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity so that every step reads and writes the same
        // requestData; this needs an attached activity.
        groupViewModel = ViewModelProviders.of(getActivity()).get(CreateCommunityGroupViewModel.class);
        groupName = view.findViewById(R.id.et_group_name);
        groupNameLabel = view.findViewById(R.id.tv_group_name);
        photo = (GlideImageView) view.findViewById(R.id.create_community_group_head_view);
        photo.setPlaceholder(photo.getCurrentRadii(), R.drawable.toolbar_option_add, Color.parseColor("#f6f6f6"));
        // Disabled so that the name can only change through the dialog, which also trims it.
        groupName.setEnabled(false);
        countryGroup = (RadioGroup) view.findViewById(R.id.rg_group);
        selectRadio = view.findViewById(R.id.rb_select);
        countryRadio = view.findViewById(R.id.rb_country);
        // Restores the views before the checked-change listener is attached at the end of this
        // method, so restoring the radio checks does not run onCountryChecked.
        fillFromRequest();
        selectRadio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Opens the region picker on touch-down under code 1027. Returning false lets the
                // radio button's own touch handling continue.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    FragmentActivity activity = getActivity();
                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                        startActivityForResult(new Intent(activity, Region2Activity.class), 1027);
                    }
                }
                return false;
            }
        });
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens one dialog or popup rather than two.
        RxView.clicks(groupNameLabel).throttleFirst(1L, TimeUnit.SECONDS).subscribe(CreateCommunityGroupSecondFragment.this::onNameClick, CreateCommunityGroupSecondFragment::printError);
        RxView.clicks(photo).throttleFirst(1L, TimeUnit.SECONDS).subscribe(CreateCommunityGroupSecondFragment.this::onPictureClick, CreateCommunityGroupSecondFragment::printClickError);

        countryGroup.setOnCheckedChangeListener(this::onCountryChecked);
        // A name dialog restored with this fragment gets its listener again.
        dialog = (UpdateGroupNameDialog) getChildFragmentManager().findFragmentByTag("update_group_name");
        if (dialog != null) {
            dialog.setListener(updateGroupNameDialog -> applyGroupName(view.getContext(), updateGroupNameDialog));
        }
    }

    /**
     * Parses the "region" extra as JSON into a StructAreaBean and converts it to a LocationBean.
     * The tag is set as soon as the bean parses, but the label and check only change when both the
     * JSON and the bean's full text are non-empty. A cancelled result or missing data changes
     * nothing.
     */
    private void handleRegionResult(int resultCode, Intent data) {
        String countryCode = null;
        String region = null;
        StructAreaBean structAreaBean = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            region = data.getStringExtra("region");
            structAreaBean = GsonCore.fromJson(region, StructAreaBean.class);
            if (structAreaBean != null) {
                LocationBean bean = LocationBean.copyFromStructAreaBean(structAreaBean);
                countryCode = bean.getAllText();
                countryGroup.setTag(bean);
            }
        }
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(region)) {
            return;
        }

        selectRadio.setText(countryCode);
        selectRadio.setChecked(true);
    }

    /**
     * Restores from the committed request. A location takes priority over the country code. A code
     * other than "CN" leaves the radios untouched, and the head image is reloaded from the stored
     * URL.
     */
    private void fillFromRequest() {
        CreateCommunityGroupRequest request = groupViewModel.requestData.get();
        if (request == null) {
            return;
        }
        groupName.setText(request.getGroupName());
        LocationBean location = request.getLocation();
        String countryRegionCode = request.getCountryRegionCode();
        if (location != null) {
            countryGroup.setTag(location);
            countryRadio.setChecked(false);
            selectRadio.setChecked(true);
            selectRadio.setText(location.getAllText());
        } else if (TextUtils.equals("CN", countryRegionCode)) {
            countryGroup.setTag(countryRegionCode);
            countryRadio.setChecked(true);
            selectRadio.setChecked(false);
            selectRadio.setText(R.string.text_select_address);
        }
        headPhoto = request.getLocationUrl();
        photo.loadImage(headPhoto);
    }

    private void showNameDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Any earlier dialog is dismissed before the field is replaced, so only one name dialog is
        // kept.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new UpdateGroupNameDialog.Builder(getChildFragmentManager())
                .setTitle(ResUtil.getString(context, R.string.chat_auto_community_group_name))
                .setHint(ResUtil.getString(context, R.string.hint_update_community_group_name))
                .setText(groupName.getText().toString())
                .setOnConfirmListener(updateGroupNameDialog -> applyGroupName(context, updateGroupNameDialog))
                .build();
    }

    /**
     * Trims the input, so "  ab " becomes "ab". A blank result shows a toast and keeps the old
     * name; the dialog is dismissed in both cases.
     */
    private void applyGroupName(Context context, UpdateGroupNameDialog dialog) {
        String nameInfo = dialog.getInputText().trim();
        if (TextUtils.isEmpty(nameInfo)) {
            ToastUtil.show(context, R.string.im_group_name_not_null);
        } else {
            groupName.setText(nameInfo);
        }
        dialog.dismiss();
    }


    /**
     * Only the country option writes the tag here, as "CN", and resets the select label; the
     * select option's tag is written by handleRegionResult.
     */
    private void onCountryChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_country) {
            selectRadio.setText(R.string.text_select_address);
            countryGroup.setTag("CN");
        }
    }

    private void onNameClick(Object ignored) throws Exception {
        showNameDialog();
    }

    private void onPictureClick(Object ignored) throws Exception {
        showUpdateUserInfoPopup("picture");
    }

    /**
     * Prints errors from the click stream; under RxJava an error ends that subscription, so later
     * clicks are not delivered.
     */
    private static void printError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    private static void printClickError(Throwable e) throws Exception {
        e.printStackTrace();
    }

    /**
     * Both album (1031) and camera (1032) produce a file path that goes to ClipActivity as
     * "head_path" with a square crop under 1033. The 1033 result's "head_path_over" becomes
     * headPhoto. Nothing is handled while the fragment has no context.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Context context = this.getContext();
        if (context != null) {
            String path = null;
            if (requestCode == 1027) {
                handleRegionResult(resultCode, data);
            } else if (requestCode == 1032) {
                // The path comes from the file prepared before the camera started, not from the
                // result intent.
                if (resultCode == Activity.RESULT_OK && photoFile != null) {
                    path = photoFile.getAbsolutePath();
                }
                if (!TextUtils.isEmpty(path)) {
                    Intent intent = new Intent(getContext(), ClipActivity.class);
                    intent.putExtra("head_path", path);
                    intent.putExtra("IS_SQUARE", true);
                    startActivityForResult(intent, 1033);
                }
            } else if (requestCode == 1031) {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    // The album returns a content Uri, which is resolved to a file path before
                    // cropping.
                    path = ImageFilePathUtils.getPath(context, data.getData());
                }
                if (!TextUtils.isEmpty(path)) {
                    Intent intent = new Intent(context, ClipActivity.class);
                    intent.putExtra("head_path", path);
                    intent.putExtra("IS_SQUARE", true);
                    startActivityForResult(intent, 1033);
                }
            } else if (requestCode == 1033) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    path = data.getStringExtra("head_path_over");
                }
                if (!TextUtils.isEmpty(path)) {
                    headPhoto = path;
                    photo.loadImage(headPhoto);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Paired with onPageStart in onResume under the same page name, so each visible period is
        // timed.
        NioStats.onPageEnd(context, "clubpage_createsecond_page", new String[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (context == null) {
            return;
        }
        NioStats.onPageStart(context, "clubpage_createsecond_page", new String[0]);
    }

    /**
     * fragment展示对应的头像选择弹窗
     */
    private void showUpdateUserInfoPopup(String mode) {
        FragmentActivity ctx = this.getActivity();
        // The permission helpers cast the activity to CommonBaseActivity, so with any other host
        // no popup is shown.
        if (ctx == null || !(ctx instanceof CommonBaseActivity)) {
            return;
        }
        LoginUpdateUserInfoPopupWindow popupWindow = new LoginUpdateUserInfoPopupWindow(ctx, mode, new LoginUpdateUserInfoPopupWindow.OnPopupClickListener() {
            @Override
            public void onPhotoAlbumClick() {

                requestStoragePermission(ctx);
            }

            @Override
            public void onCameraClick() {
                checkPhotoPermission(ctx);

            }

            // The evaluation option has no action here.
            @Override
            public void onEvaluationClick() {
            }
        });
        popupWindow.showAtLocation(photo, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the window to 70% while the popup is open; the dismiss listener below restores full
        // opacity.
        setWindowAlpha(ctx, 0.7f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(ctx, 1f);
            }
        });
    }

    /**
     * 弹窗的时候设置透明度
     */
    private void setWindowAlpha(Activity ctx, float alpha) {
        // Any exception from reading or writing window attributes is printed, and the alpha stays
        // unchanged.
        try {
            WindowManager.LayoutParams lp = ctx.getWindow().getAttributes();
            lp.alpha = alpha;
            ctx.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求存储权限，从相册选图
     */
    private void requestStoragePermission(Activity ctx) {
        final List<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NPermissions.with((CommonBaseActivity) ctx).permissions(list).request(new NBasePermission.Callback() {
            @Override
            public void onResult(int code, String msg, List<String> deniedPermissions) {
                if (code == NBasePermission.SUCCESS) {
                    Intent albumIntent = new Intent(Intent.ACTION_PICK);
                    albumIntent.setType("image/*");
                    startActivityForResult(albumIntent, 1031);
                } else {
                    ToastUtil.show(ctx, R.string.cannot_touch_storage);
                }
            }
        });
    }

    /**
     * 建群界面是否校验通过，通过后提交数据
     *
     * @return 是否校验通过
     */
    public boolean validateAndSubmit() {
        // Validates in a fixed order and shows the first failing toast before returning false:
        // live activity, non-empty name, length 2 to 20, a location tag, then a head image. For
        // example, "A" fails the length check at 1, and a 21-character name fails at the upper
        // bound. The click event is logged before validation, so failed attempts are also counted.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        NioStats.onEvent(activity, "clubpage_createsecond__next_click");
        String groupNameStr = groupName.getText().toString();
        if (TextUtils.isEmpty(groupNameStr)) {
            ToastUtil.show(activity, R.string.chat_group_name_can_not_empty);
            return false;
        }
        int length = groupNameStr.length();
        if (length < 2) {
            ToastUtil.show(activity, R.string.chat_group_name_limit_2);
            return false;

        } else if (length > 20) {
            ToastUtil.show(activity, R.string.chat_group_name_limit_max_20);
            return false;
        } else if (countryGroup.getTag() == null) {
            ToastUtil.show(activity, R.string.chat_group_pelase_select_location);
            return false;
        } else if (TextUtils.isEmpty(headPhoto)) {
            ToastUtil.show(activity, R.string.chat_group_pelase_select_icon);
            return false;
        }
        if (groupRequest == null) {
            groupRequest = new CreateCommunityGroupRequest();
        }
        groupRequest.setLocationUrl(headPhoto);
        // The two location fields are kept mutually exclusive: a String tag sets the country code
        // and clears the location, while a LocationBean sets the location and blanks the code.
        Object object = countryGroup.getTag();
        if (object instanceof String) {
            groupRequest.setCountryRegionCode((String) object);
            groupRequest.setLocation(null);
        } else if (object instanceof LocationBean) {
            groupRequest.setCountryRegionCode("");
            groupRequest.setLocation((LocationBean) object);
        }
        groupRequest.setGroupName(groupNameStr);
        // Unlike saveDraft's save, commit is used only after every check has passed.
        groupViewModel.requestData.commit(groupRequest);
        return true;

    }

    /**
     * 保存草稿
     */
    public void saveDraft() {
        // Saves without validation, so an empty name or a null headPhoto is stored as is. A null
        // tag leaves the location fields as they were on the reused request.
        if (groupRequest == null) {
            groupRequest = new CreateCommunityGroupRequest();
        }
        String groupNameStr = groupName.getText().toString();

        Object object = countryGroup.getTag();
        if (object instanceof String) {
            groupRequest.setCountryRegionCode((String) object);
            groupRequest.setLocation(null);
        } else if (object instanceof LocationBean) {
            groupRequest.setLocation((LocationBean) object);
            groupRequest.setCountryRegionCode("");

        }
        groupRequest.setLocationUrl(headPhoto);
        groupRequest.setGroupName(groupNameStr);
        groupViewModel.requestData.save(groupRequest);
    }

    /**
     * 请求拍照所需权限
     */
    private void checkPhotoPermission(Activity ctx) {
        // The camera needs storage access as well as the camera permission, because the photo is
        // written to a file.
        final List<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.add(Manifest.permission.CAMERA);
        NPermissions.with((CommonBaseActivity) ctx).permissions(list).request(new NBasePermission.Callback() {
            @Override
            public void onResult(int code, String msg, List<String> deniedPermissions) {
                if (code == NBasePermission.SUCCESS) {
                    // Kept in a field so that the 1032 result can find the photo; a null file
                    // stops the flow with a toast.
                    photoFile = ImageFilePathUtils.createImageFile(ctx);
                    if (photoFile == null) {
                        ToastUtil.show(ctx, R.string.me_cannot_find_photo);
                        return;
                    }
                    Intent photoIntent = ImageFilePathUtils.getCameraIntent(ctx, photoFile);

                    try {
                        startActivityForResult(photoIntent, 1032);//拍照保存成功后回调onActivityResult
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.show(ctx, R.string.cannot_touch_camara);
                }
            }
        });
    }




}
