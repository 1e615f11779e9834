/*
 * Shows the signed-in user's profile as two grouped list sections and lets the user change the
 * avatar and gender here, or open other screens for real name, phone and password. initLogic calls
 * initView, which builds the rows only when a cached user exists. getUserInfo later reloads the
 * user from the server and either builds the rows or rewrites their detail text. Each row carries
 * an integer tag from 1 to 6; the shared click listener and setQMUICommonListItemView both find
 * rows by that tag. Every result arriving in onActivityResult triggers the reload, and a result
 * for request code 188 also previews and uploads a new avatar.
 */
package com.misaza.zhongnengpower.ui.me;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.info.UserInfo;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.base.EaseBaseActivity;
import com.misaza.zhongnengpower.utils.StringUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

import java.util.HashMap;
import java.util.List;

/**
 * 用户信息
 */
public class MeUserInfoActivity extends EaseBaseActivity implements View.OnClickListener {

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_me_user_info);
    }

    private QMUIGroupListView mGroupListView;
    private QMUICommonListItemView itemMeName;
    private QMUICommonListItemView itemMeSex;
    private QMUICommonListItemView itemMeCompany;
    private QMUICommonListItemView itemMeRealName;
    private QMUICommonListItemView itemMePhone;
    private QMUICommonListItemView itemMeEmil;
    private QMUIRadiusImageView img_head;
    /**
     * Replaced in initView by the cached user, which may be null; in that case the list rows are
     * built when getUserInfo brings the user.
     */
    private UserInfo userInfo = new UserInfo();
    /**
     * Held so the row click listener can read the shared placeholder string for rows that open
     * nothing.
     */
    private Resources res;
    /**
     * Request codes for startActivityForResult; only MODIFY_REAL_NAME, MODIFY_MOBILE_PHONE_NUMBER
     * and MODIFY_EMAIL are passed in this class. onActivityResult does not branch on them, only on
     * 188, so any of these results just reloads the user.
     */
    private int MODIFY_USER_NICKNAME = 0, MODIFY_COMPANY_NAME = 1, MODIFY_REAL_NAME = 2, MODIFY_MOBILE_PHONE_NUMBER = 3, MODIFY_EMAIL = 4;

    @Override
    public void initLogic() {
        mGroupListView = findViewById(R.id.groupListView);
        findViewById(R.id.ll_avatar).setOnClickListener(this);
        initTitle("我的信息");
        res = getResources();
        initView();
    }

    /**
     * img_head is looked up before initViewByInfo because that method loads the avatar into it.
     * Rows exist here only when a cached user was found.
     */
    private void initView() {
        userInfo = Req.getUserInfoForCache();
        img_head = findViewById(R.id.img_head);
        if (userInfo != null) {
            initViewByInfo();
        }
    }

    /**
     * Needs a non-null userInfo and an already looked-up img_head. Each call creates six new rows
     * and adds two more sections, so getUserInfo checks itemMeName for null to run it only once.
     */
    private void initViewByInfo() {
        if (userInfo.getAvatar() != null) {
            Glide.with(this).load(AppConfig.checkimg(userInfo.getAvatar())).into(img_head);
        }
        itemMeName = mGroupListView.createItemView("用户昵称");
        itemMeName.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        itemMeName.setDetailText(StringUtil.isEmpty(userInfo.getUserName()) ? "未设置" : userInfo.getUserName());
        // The tags 1 to 6 are the keys of the switch in onClick and of findViewWithTag in
        // setQMUICommonListItemView and refreshInterface. They must stay unique within
        // mGroupListView and change together in all three places.
        itemMeName.setTag(1);

        itemMeSex = mGroupListView.createItemView("性别");
        itemMeSex.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        // A null code shows the unknown label, 0 shows "男", and any other value shows "女".
        // showBottomSheet sends 1 for "女", so a stored code of 1 reads back as "女".
        itemMeSex.setDetailText(userInfo.getSexCode() == null ? "未知" : userInfo.getSexCode() == 0 ? "男" : "女");
        itemMeSex.setTag(2);

        itemMeCompany = mGroupListView.createItemView("我的公司");
        itemMeCompany.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        itemMeCompany.setDetailText(StringUtil.isEmpty(userInfo.getOrgName()) ? "未设置" : userInfo.getOrgName());
        itemMeCompany.setTag(3);

        itemMeRealName = mGroupListView.createItemView("真实姓名");
        itemMeRealName.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        itemMeRealName.setDetailText(StringUtil.isEmpty(userInfo.getName()) ? "未设置" : userInfo.getName());
        itemMeRealName.setTag(4);

        itemMePhone = mGroupListView.createItemView("手机号");
        itemMePhone.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        itemMePhone.setDetailText(StringUtil.isEmpty(userInfo.getMobileNumber()) ? "未设置" : userInfo.getMobileNumber());
        itemMePhone.setTag(5);

        itemMeEmil = mGroupListView.createItemView("修改密码");
        itemMeEmil.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_NONE);
        // The detail text is the email, with the same fallback as the other rows, while a tap
        // opens MeUserInfoEmilActivity.
        itemMeEmil.setDetailText(!StringUtil.isEmpty(userInfo.getEmail()) ? userInfo.getEmail() : "未设置");
        itemMeEmil.setTag(6);

        // 单击事件
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof QMUICommonListItemView) {
                    // setTag stored an Integer, so the cast unboxes it. A row of this type without
                    // an Integer tag would throw here.
                    int position = (int) ((QMUICommonListItemView) v).getTag();
                    switch (position) {
                        case 1://用户昵称
                            toast(res.getString(R.string.undeveloped_tips));
                            break;
                        case 2://性别
                            showBottomSheet();
                            break;
                        case 3://我的公司
                            toast(res.getString(R.string.undeveloped_tips));
                            break;
                        case 4://真实姓名
                            // Passes the current name, or the fallback label when it is empty, as
                            // the "realname" extra. Whatever the result, onActivityResult reloads
                            // the user afterwards.
                            startActivityForResult(new Intent(MeUserInfoActivity.this, MeUserInfoRealNameActivity.class).putExtra("realname", !StringUtil.isEmpty(userInfo.getName()) ? userInfo.getName() : "未设置"), MODIFY_REAL_NAME);
                            break;
                        case 5://手机号
                            startActivityForResult(new Intent(MeUserInfoActivity.this, MeUserInfoPhoneNumberActivity.class).putExtra("phone", !StringUtil.isEmpty(userInfo.getMobileNumber()) ? userInfo.getMobileNumber() : "未设置"), MODIFY_MOBILE_PHONE_NUMBER);
                            break;
                        case 6://修改密码
                            startActivityForResult(new Intent(MeUserInfoActivity.this, MeUserInfoEmilActivity.class), MODIFY_EMAIL);
                            break;
                    }
                }
            }
        };
        // The first section holds nickname, gender, company and real name, with middle separators
        // inset 16dp on the left. The second section holds the phone and password rows. A
        // single-space title gives each section a header gap.
        QMUIGroupListView.Section section = QMUIGroupListView.newSection(this)
                .setTitle(" ");
        section.addItemView(itemMeName, onClickListener);
        section.addItemView(itemMeSex, onClickListener);
        section.addItemView(itemMeCompany, onClickListener);
        section.addItemView(itemMeRealName, onClickListener);
        section.setOnlyShowMiddleSeparator(true);
        section.setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(this, 16), 0);
        section.addTo(mGroupListView);

        QMUIGroupListView.Section section1 = QMUIGroupListView.newSection(this)
                .setTitle(" ");
        section1.addItemView(itemMePhone, onClickListener);
        section1.addItemView(itemMeEmil, onClickListener);
        section1.setOnlyShowMiddleSeparator(true);
        section1.addTo(mGroupListView);
    }

    /**
     * 设置性别弹出框
     */
    public void showBottomSheet() {
        // Items are listed "女" then "男", so sheet position 0 maps to code 1 and position 1 maps to
        // code 0, matching the labels in initViewByInfo.
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("女")
                .addItem("男")
                .setGravityCenter(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        if (position == 0) {
                            modifyGender(1);
                            // The row text changes right away; it does not wait for the server
                            // reply to modifyGender.
                            setQMUICommonListItemView(2, "女");
                        } else if (position == 1) {
                            modifyGender(0);
                            setQMUICommonListItemView(2, "男");
                        }
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * 设置性别
     *
     * @param sexCode
     */
    private void modifyGender(int sexCode) {
        // The request body is {"sexCode": n}, and the success toast comes from the response
        // handling in Req.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sexCode", sexCode);
        new Req<HashMap<String, Object>>(this) {
        }.postJSON(AppConfig.MODIFY_GENDER, map)
                .onSuccessToast()
                .send();
    }

    /**
     * 设置 ListItemView
     *
     * @param tag    标签
     * @param detailText 要设置的值
     */
    private void setQMUICommonListItemView(int tag, String detailText) {
        ((QMUICommonListItemView) mGroupListView.findViewWithTag(tag)).setDetailText(detailText);
    }

    /**
     * Fetches the user from the server, replaces userInfo and rewrites every row label, building
     * the rows first when no cached user gave them.
     */
    private void getUserInfo() {
        // This is called only from onActivityResult. Without a cached user, the rows first appear
        // after some started screen or picker returns.
        Req.getUserInfo(this).onSuccess((UserInfo response) -> {
            this.userInfo = response;
            if (itemMeName == null) {
                initViewByInfo();
            } else {
                refreshInterface();
            }
        }).send();
    }

    /**
     * 刷新ui
     */
    private void refreshInterface() {
        // Uses the same fallback rules as initViewByInfo, so a format change must be made in both
        // places.
        setQMUICommonListItemView(1, StringUtil.isEmpty(userInfo.getUserName()) ? "未设置" : userInfo.getUserName());
        setQMUICommonListItemView(2, userInfo.getSexCode() == null ? "未知" : userInfo.getSexCode() == 0 ? "男" : "女");
        setQMUICommonListItemView(3, StringUtil.isEmpty(userInfo.getOrgName()) ? "未设置" : userInfo.getOrgName());
        setQMUICommonListItemView(4, StringUtil.isEmpty(userInfo.getName()) ? "未设置" : userInfo.getName());
        setQMUICommonListItemView(5, StringUtil.isEmpty(userInfo.getMobileNumber()) ? "未设置" : userInfo.getMobileNumber());
        setQMUICommonListItemView(6, !StringUtil.isEmpty(userInfo.getEmail()) ? userInfo.getEmail() : "未设置");
    }

    @Override
    public void onClick(View v) {
        // Only the avatar container is registered with this listener; list rows use their own
        // listener.
        if (v.getId() == R.id.ll_avatar) {
            toSelectPic();
        }
    }

    /**
     * 选择照片弹出框
     */
    private void toSelectPic() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("相机")
                .addItem("相册")
                .addItem("取消")
                .setGravityCenter(true)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        if (position == 0) {
                            // Camera and gallery use the same settings: a single image, a 1:1 crop
                            // that can be freely resized, no frame or grid, and a circular dimmed
                            // overlay. The request code 188 is the one onActivityResult checks.
                            // The third item, at position 2, only dismisses the sheet.
                            PictureSelector.create(MeUserInfoActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .withAspectRatio(1, 1)
                                    .enableCrop(true)//是否裁剪
                                    .showCropFrame(false)
                                    .showCropGrid(false)
                                    .freeStyleCropEnabled(true)
                                    .circleDimmedLayer(true)
                                    .forResult(188);
                        } else if (position == 1) {
                            PictureSelector.create(MeUserInfoActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .selectionMode(PictureConfig.SINGLE)
                                    .withAspectRatio(1, 1)
                                    .enableCrop(true)//是否裁剪
                                    .showCropFrame(false)
                                    .showCropGrid(false)
                                    .freeStyleCropEnabled(true)
                                    .circleDimmedLayer(true)
                                    .forResult(188);
                        }
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    private String img_path;//图片路径
    /**
     * 图片回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {// 图片选择结果回调
            // The first selected item is used. Its cropped path is preferred when it was cut, and
            // its original path is used otherwise.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                if (selectList.get(0).isCut()) {
                    img_path = selectList.get(0).getCutPath();
                } else {
                    img_path = selectList.get(0).getPath();
                }
                // The local file is shown as a preview before the upload finishes, and the later
                // getUserInfo call refreshes from the server.
                Glide.with(this).load(img_path).into(img_head);
                saveHead(img_path);
            }
        }
        // This runs for every result, including cancelled pickers and other request codes, so
        // returning from any started screen reloads the user.
        getUserInfo();
    }

    /**
     * 保存头像
     *
     * @param img_path
     */
    private void saveHead(String img_path) {
        // Uploads the file at the given path to AppConfig.UPLOAD_AVATAR, with a progress dialog
        // while it runs.
        new Req<Object>(self) {
        }
                .upload(AppConfig.UPLOAD_AVATAR, img_path)
                .dialog("上传中...")
                .onSuccessToast("成功")
                .send();
    }

}
