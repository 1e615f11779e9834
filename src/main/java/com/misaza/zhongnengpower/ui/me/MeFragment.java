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

/**
 * "Me" tab: shows the avatar and user name, and a menu whose rows are routed by their visible
 * title.
 */
public class MeFragment extends EaseBaseFragment implements View.OnClickListener {

    private QMUIGroupListView mGroupListView1;
    /**
     * Request code for the user info screen; onActivityResult reloads the profile for this code
     * whatever the resultCode.
     */
    private int MEUSERINFO_ACTIVITY = 0;
    private QMUIRadiusImageView img_head;
    private TextView tv_user_name;
    private UserInfo userInfo;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_me, container, false);
        mGroupListView1 = root.findViewById(R.id.groupListView1);
        img_head = root.findViewById(R.id.img_head);
        tv_user_name = root.findViewById(R.id.tv_user_name);

        root.findViewById(R.id.img_msg).setOnClickListener(this);
        // Called from onCreateView, so the profile request and menu build run every time the view
        // is recreated.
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
        Req.getUserInfo(getActivity())
                .onSuccess(data -> {
                    // With an empty avatar the layout's default image stays; the name is set
                    // either way.
                    if (!StringUtil.isEmpty(data.getAvatar()))
                        Glide.with(this).load(AppConfig.checkimg(data.getAvatar())).into(img_head);
                    tv_user_name.setText(data.getUserName());
                    this.userInfo=data;
                }).send();
    }


    private void initItem() {
        QMUICommonListItemView itemWithDetailBelow1 = mGroupListView1.createItemView(
                ContextCompat.getDrawable(getContext(), R.mipmap.img_me_user_info),
                "我的信息",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height));

        itemWithDetailBelow1.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        itemWithDetailBelow1.showRedDot(false);

        QMUICommonListItemView itemWithDetailBelow2 = mGroupListView1.createItemView(
                ContextCompat.getDrawable(getContext(), R.mipmap.img_me_share),
                "推荐分享",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height));
        itemWithDetailBelow2.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        itemWithDetailBelow2.showRedDot(false);

        QMUICommonListItemView itemWithDetailBelow3 = mGroupListView1.createItemView(
                ContextCompat.getDrawable(getContext(), R.mipmap.img_me_about),
                "关于我们",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height));
        itemWithDetailBelow3.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        itemWithDetailBelow3.showRedDot(false);

        QMUICommonListItemView itemWithDetailBelow0 = mGroupListView1.createItemView(
                ContextCompat.getDrawable(getContext(), R.mipmap.img_me_suggetion),
                "意见反馈",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height));
        itemWithDetailBelow0.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        itemWithDetailBelow0.showRedDot(false);

        QMUICommonListItemView itemWithDetailBelow4 = mGroupListView1.createItemView(
                ContextCompat.getDrawable(getContext(), R.mipmap.img_me_acounnt),
                "切换账号",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height));
        itemWithDetailBelow4.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        itemWithDetailBelow4.showRedDot(false);

        // This row reuses the account icon from the switch-account row.
        QMUICommonListItemView itemWithDetailBelow5 = mGroupListView1.createItemView(
                ContextCompat.getDrawable(getContext(), R.mipmap.img_me_acounnt),
                "用户协议及隐私声明",
                "",
                QMUICommonListItemView.HORIZONTAL,
                QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON,
                QMUIResHelper.getAttrDimen(getContext(), R.attr.qmui_list_item_height));
        itemWithDetailBelow5.setTipPosition(QMUICommonListItemView.TIP_POSITION_LEFT);
        itemWithDetailBelow5.showRedDot(false);

        // Dispatch compares each row's displayed title with these literals, so a title change must
        // be made in both places. An unmatched title falls to the last branch, which logs out.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v instanceof QMUICommonListItemView) {
                    CharSequence text = ((QMUICommonListItemView) v).getText();
                    if (text.equals("我的信息")) {
                        startActivityForResult(new Intent(getActivity(), MeUserInfoActivity.class),MEUSERINFO_ACTIVITY);
                    } else if (text.equals("推荐分享")) {
                        startActivity(new Intent(getActivity(), MeItemShareActivity.class));
                    } else if (text.equals("关于我们")) {
                        // Type 7 selects the about page in WebViewBaseActivity; type 8 is the
                        // agreement page.
                        startActivity(new Intent(getActivity(), WebViewBaseActivity.class)
                                        .putExtra("title", "关于我们")
                                        .putExtra("type", 7));
                    } else if (text.equals("意见反馈")) {
                        startActivity(new Intent(getContext(), MeItemFeedbackActivity.class));
                    } else if (text.equals("用户协议及隐私声明")) {
                        startActivity(new Intent(getContext(), WebViewBaseActivity.class)
                                .putExtra("title", "用户服务协议")
                                .putExtra("type", 8));
                    } else {
                        // Reached by "切换账号" and by any other unmatched title. It opens the login
                        // screen, clears the stored token and closes the main screen.
                        startActivity(new Intent(getContext(), LoginActivity.class));
                        Storage.clearToken();
                        getActivity().finish();
                    }
                }
            }
        };
        // Rows show in the order added, so itemWithDetailBelow0 (feedback) is fourth.
        QMUIGroupListView.newSection(getContext())
                .addItemView(itemWithDetailBelow1, onClickListener)
                .addItemView(itemWithDetailBelow2, onClickListener)
                .addItemView(itemWithDetailBelow3, onClickListener)
                .addItemView(itemWithDetailBelow0, onClickListener)
                .addItemView(itemWithDetailBelow4, onClickListener)
                .addItemView(itemWithDetailBelow5, onClickListener)
                .setShowSeparator(false)
                .addTo(mGroupListView1);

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
        // Reloads for any result code, including a cancelled return.
        if (requestCode==MEUSERINFO_ACTIVITY){
            Req.getUserInfo(getActivity())
                    .onSuccess(data_->{
                        userInfo=data_;
                        // Avatar and name are read back through Req.getUserInfoForCache, not
                        // through data_.
                        if (!StringUtil.isEmpty(Req.getUserInfoForCache().getAvatar())) {
                            Glide.with(this).load(AppConfig.checkimg(Req.getUserInfoForCache().getAvatar())).into(img_head);
                        }
                        tv_user_name.setText(Req.getUserInfoForCache().getUserName());
            }).send();
        }
    }

    @Override
    public void onClick(View v) {
        // Only img_msg is registered with this listener.
        if (v.getId()==R.id.img_msg){
            startActivity(new Intent(getActivity(), HomeAlertInfoActivity.class));
        }

    }
}
