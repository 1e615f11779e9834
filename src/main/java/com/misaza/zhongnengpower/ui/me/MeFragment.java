/*
 * Builds the profile tab. It has a header with the avatar and user name from the user-info
 * request, a message icon that opens the alert list, and one QMUI list section of six rows leading
 * to sub-screens. onCreateView binds the views before calling initLogic, which fetches the user
 * and builds the rows, so both depend on those fields. All rows share one listener that picks its
 * target by the row's title text. When the user-info screen returns, onActivityResult fetches the
 * user again and redraws the header.
 */
package com.misaza.zhongnengpower.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.info.UserInfo;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.WebViewBaseActivity;
import com.misaza.zhongnengpower.ui.base.EaseBaseFragment;
import com.misaza.zhongnengpower.ui.home.HomeAlertInfoActivity;
import com.misaza.zhongnengpower.ui.login.LoginActivity;
import com.misaza.zhongnengpower.utils.Storage;
import com.misaza.zhongnengpower.utils.StringUtil;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class MeFragment extends EaseBaseFragment implements View.OnClickListener {

    private QMUIGroupListView mGroupListView;
    /**
     * Request code for the user-info screen. onActivityResult compares against it before
     * refreshing the header.
     */
    private int MEUSERINFO_ACTIVITY = 0;
    private QMUIRadiusImageView img_head;
    private TextView tv_user_name;
    /**
     * Holds the result of the most recent user-info fetch, from either the first load or the
     * refresh.
     */
    private UserInfo userInfo;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_me, container, false);
        mGroupListView = root.findViewById(R.id.groupListView1);
        img_head = root.findViewById(R.id.img_head);
        tv_user_name = root.findViewById(R.id.tv_user_name);

        // The fragment itself is the listener here, so this tap is handled by onClick at the end
        // of the class.
        root.findViewById(R.id.img_msg).setOnClickListener(this);
        initLogic();
        return root;
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initLogic() {
        getUserInformation();
        initItem();

    }

    //渲染头像和名字
    private void getUserInformation() {
        // The avatar is loaded through AppConfig.checkimg only when it is non-empty. An empty
        // avatar leaves the image the layout already shows, while the name is always set from the
        // response.
        Req.getUserInfo(getActivity())
                .onSuccess(data -> {
                    if (!StringUtil.isEmpty(data.getAvatar()))
                        Glide.with(this).load(AppConfig.checkimg(data.getAvatar())).into(img_head);
                    tv_user_name.setText(data.getUserName());
                    this.userInfo=data;
                }).send();
    }


    private void initItem() {
        // Each row uses the same layout: icon, title, empty detail text, chevron and the theme's
        // list item height. The title string is also the key the click listener matches, so
        // renaming a row means changing both places.
        QMUICommonListItemView itemMyInfo = mGroupListView.createItemView(
                ContextCompat.getDrawable(getContext(), R.mipmap.img_me_user_info),
                "我的信息",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height));

        itemMyInfo.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        itemMyInfo.showRedDot(false);

        QMUICommonListItemView itemShare = mGroupListView.createItemView(
                ContextCompat.getDrawable(getContext(), R.mipmap.img_me_share),
                "推荐分享",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height));
        itemShare.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        itemShare.showRedDot(false);

        QMUICommonListItemView itemAbout = mGroupListView.createItemView(
                ContextCompat.getDrawable(getContext(), R.mipmap.img_me_about),
                "关于我们",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height));
        itemAbout.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        itemAbout.showRedDot(false);

        QMUICommonListItemView itemFeedback = mGroupListView.createItemView(
                ContextCompat.getDrawable(getContext(), R.mipmap.img_me_suggetion),
                "意见反馈",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height));
        itemFeedback.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        itemFeedback.showRedDot(false);

        QMUICommonListItemView itemSwitchAccount = mGroupListView.createItemView(
                ContextCompat.getDrawable(getContext(), R.mipmap.img_me_acounnt),
                "切换账号",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height));
        itemSwitchAccount.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        itemSwitchAccount.showRedDot(false);

        // This row reuses the account icon of the switch-account row above.
        QMUICommonListItemView itemAgreement = mGroupListView.createItemView(
                ContextCompat.getDrawable(getContext(), R.mipmap.img_me_acounnt),
                "用户协议及隐私声明",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height));
        itemAgreement.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        itemAgreement.showRedDot(false);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only list item views are handled. Titles are compared in order, and a title
                // matching none of the five checked strings falls through to the final branch.
                if (v instanceof QMUICommonListItemView) {
                    CharSequence text = ((QMUICommonListItemView) v).getText();
                    if (text.equals("我的信息")) {
                        // Started for a result, so onActivityResult can refresh the header when
                        // the user comes back.
                        startActivityForResult(new Intent(getActivity(), MeUserInfoActivity.class),MEUSERINFO_ACTIVITY);
                    } else if (text.equals("推荐分享")) {
                        startActivity(new Intent(getActivity(), MeItemShareActivity.class));
                    } else if (text.equals("关于我们")) {
                        // Sends the title and type 7 to the shared web view screen.
                        startActivity(new Intent(getActivity(), WebViewBaseActivity.class)
                                        .putExtra("title", "关于我们")
                                        .putExtra("type", 7));
                    } else if (text.equals("意见反馈")) {
                        startActivity(new Intent(getContext(), MeItemFeedbackActivity.class));
                    } else if (text.equals("用户协议及隐私声明")) {
                        // Uses the same title and type 8 as the login screen's agreement link.
                        startActivity(new Intent(getContext(), WebViewBaseActivity.class)
                                .putExtra("title", "用户服务协议")
                                .putExtra("type", 8));
                    } else {
                        // Reached by "切换账号" and by any other unmatched title. It opens the login
                        // screen, clears the stored token and closes the main screen.
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        // The token is cleared after the login screen has been started. Finishing
                        // the host activity then removes it from the back stack.
                        Storage.clearToken();
                        getActivity().finish();
                    }
                }
            }
        };
        // All six rows go into one section without separators, shown in the order added, and the
        // section is attached to mGroupListView last.
        QMUIGroupListView.newSection(getContext())
                .addItemView(itemMyInfo, onClickListener)
                .addItemView(itemShare, onClickListener)
                .addItemView(itemAbout, onClickListener)
                .addItemView(itemFeedback, onClickListener)
                .addItemView(itemSwitchAccount, onClickListener)
                .addItemView(itemAgreement, onClickListener)
                .setShowSeparator(false)
                .addTo(mGroupListView);

    }

    /**
     * 返回后更新信息
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the refresh runs however the user-info screen was closed.
        if (requestCode==MEUSERINFO_ACTIVITY){
            Req.getUserInfo(getActivity())
                    .onSuccess(data_->{
                        userInfo=data_;
                        // The header reads Req.getUserInfoForCache() instead of the callback's
                        // data_, so it depends on that cache holding the new user by the time
                        // onSuccess runs.
                        if (!StringUtil.isEmpty(Req.getUserInfoForCache().getAvatar())) {
                            Glide.with(this).load(AppConfig.checkimg(Req.getUserInfoForCache().getAvatar())).into(img_head);
                        }
                        tv_user_name.setText(Req.getUserInfoForCache().getUserName());
            }).send();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the message icon registers this listener, so other ids are ignored.
        if (v.getId()==R.id.img_msg){
            startActivity(new Intent(getActivity(), HomeAlertInfoActivity.class));
        }

    }
}
