/*
 * Shows the NIM recent-contact list, one row per conversation, with the contact's name, avatar,
 * last message, time and an unread marker. The name and avatar come from NIM's UserService for the
 * row's contact id. Tapping a row opens a peer-to-peer chat session only when the current user
 * data exists and its vip flag is non-zero; otherwise it shows the open-VIP dialog. A long press
 * asks for confirmation, then deletes the conversation both in the SDK and in this adapter's list.
 */
package com.music.ji.mvp.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.mvp.ui.view.dialog.AlertMsgDialog;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.FormatHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.util.Date;

/**
 * 即时通信
 */
public class MessageAdapter extends BaseQuickAdapter<RecentContact, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.list_item_message);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // When the user data is null, the code takes the VIP-dialog branch, so there is no
                // dereference of a missing user.
                if (Constant.getUserData() != null && Constant.getUserData().getVipFlag() != 0) {
                    String account = getItem(position).getContactId();
                    NimUIKit.startP2PSession(getContext(), account);
                } else {
                    ClickTransUtils.showOpenVipDialog(getContext(), R.string.nim_vip_tips);
                }
            }
        });

        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                AlertMsgDialog dialog = new AlertMsgDialog(getContext());
                dialog.setMsg(R.string.delete);
                dialog.setCallBack(new AlertMsgDialog.IAlertMsgBtnListener() {
                    @Override
                    public void onSure() {
                        // The SDK delete must run before removeAt. After removeAt,
                        // getItem(position) would return the next conversation, or fail on the
                        // last row.
                        NIMClient.getService(MsgService.class).deleteRecentContact(getItem(position));
                        removeAt(position);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                dialog.show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentContact item) {
        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvMessage = helper.getView(R.id.tv_message);
        View vRedTips = helper.getView(R.id.v_red_tips);
        TextView tvTime = helper.getView(R.id.tv_time);
        String account = item.getContactId();
        // The contact time is passed to Date as epoch milliseconds and formatted by
        // FormatHelper.formatDate4.
        tvTime.setText(FormatHelper.formatDate4(new Date(item.getTime())));
        // INVISIBLE rather than GONE keeps the dot's space, so title and time line up the same on
        // read and unread rows.
        if (item.getUnreadCount() > 0) {
            vRedTips.setVisibility(View.VISIBLE);
        } else {
            vRedTips.setVisibility(View.INVISIBLE);
        }
        // Rows are only filled with name, message and avatar when user info is returned for the
        // account. Otherwise the code falls back to a blank title and the default shape as avatar.
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        if (userInfo != null) {
            tvTitle.setText(userInfo.getName());
            tvMessage.setText(item.getContent());
            ImageLoader.with(getContext()).load(userInfo.getAvatar()).asCircle().into(ivHeader);
        } else {
            tvTitle.setText("");
            ImageLoader.with(getContext()).load(R.drawable.shape_default_img).asCircle().into(ivHeader);
        }
    }
}
