/*
 * Shows the message center. Its list is filled with recent chat contacts, and once a summary with
 * a latest system message arrives, a header row shows that message. Four entries and the header
 * each open a MessageItemFragment for one message type. The presenter is injected through
 * DaggerMessageComponent and reports back through the MessageContract.View callbacks. initWidget
 * requests the first list page and queries recent contacts from NIMClient, and onResume asks for
 * the summary each time the screen resumes. Opening any sub-list hides MainActivity's bottom bar
 * and going back shows it again, so the host must be a MainActivity.
 */
package com.music.ji.mvp.ui.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.di.component.DaggerMessageComponent;
import com.music.ji.di.module.MessageModule;
import com.music.ji.mvp.contract.MessageContract;
import com.music.ji.mvp.model.entity.MessageItemEntity;
import com.music.ji.mvp.model.entity.MessageSummaryEntity;
import com.music.ji.mvp.presenter.MessagePresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.message.MessageAdapter;
import com.music.ji.util.FormatHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

import java.util.Date;
import java.util.List;

public class MessageFragment extends HBaseFragment<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    MessageAdapter mAdapter;
    MainActivity mainActivity;
    int userId;
    View header;

    /**
     * Page sent to getMessageList: reset to 0 on refresh and raised by one on each load-more.
     */
    int pageIndex = 0;

    /**
     * Never changed in this class, so every list request made here asks for type 0.
     */
    private int messageType = 0;


    /**
     * The four entries pass types 1 to 4 in the "type" argument, and the system header passes 0.
     * MessageItemFragment maps each number to its title and adapter.
     */
    @OnClick({R.id.iv_back, R.id.ll_zan, R.id.ll_comment, R.id.ll_fan, R.id.ll_call})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            //返回
            onBackPressed();
        } else if (view.getId()==R.id.ll_zan){
            MessageItemFragment itemFragment = new MessageItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type",1);
            itemFragment.setArguments(bundle);
            replaceFragment(itemFragment);
            mainActivity.hideBottom();
        }else if (view.getId()==R.id.ll_comment){
            MessageItemFragment itemFragment = new MessageItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type",2);
            itemFragment.setArguments(bundle);
            replaceFragment(itemFragment);
            mainActivity.hideBottom();
        }else if (view.getId()==R.id.ll_fan){
            MessageItemFragment itemFragment = new MessageItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type",3);
            itemFragment.setArguments(bundle);
            replaceFragment(itemFragment);
            mainActivity.hideBottom();
        }else if (view.getId()==R.id.ll_call){
            MessageItemFragment itemFragment = new MessageItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type",4);
            itemFragment.setArguments(bundle);
            replaceFragment(itemFragment);
            mainActivity.hideBottom();
        }
    }

    public MessageFragment() {
        // Required empty public constructor
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // initWidget and onResume both call mPresenter, so they rely on this injection having set
        // it.
        DaggerMessageComponent.builder().appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void handleMessageList(MessageItemEntity data) {

    }

    @Override
    public void handleSummary(MessageSummaryEntity data) {
        // Without a system section or a latest message, nothing happens, and any header from an
        // earlier summary stays as it was.
        if (data.getSystem() != null && data.getSystem().getLatest() != null) {
            // The header row is inflated and added only once, then reused. Later summaries update
            // its texts instead of stacking more headers.
            if (header == null) {
                header = LayoutInflater.from(getContext()).inflate(R.layout.list_item_message, null);
                mAdapter.addHeaderView(header);
            }
            TextView tv_title = header.findViewById(R.id.tv_title);
            tv_title.setText(R.string.system_message);
            TextView tv_time = header.findViewById(R.id.tv_time);
            // createTime goes into Date(long), so it is read as milliseconds since the epoch.
            tv_time.setText(FormatHelper.formatDate4(new Date(data.getSystem().getLatest().getCreateTime())));
            TextView tv_message = header.findViewById(R.id.tv_message);
            tv_message.setText(data.getSystem().getLatest().getTitle());
            View v_red_tips = header.findViewById(R.id.v_red_tips);
            // A readFlag above 0 hides the red dot, and 0 or below shows it. INVISIBLE keeps the
            // dot's space, so the row layout does not shift.
            if (data.getSystem().getLatest().getReadFlag() > 0) {
                v_red_tips.setVisibility(View.INVISIBLE);
            } else {
                v_red_tips.setVisibility(View.VISIBLE);
            }

            // The listener is set again on every summary, replacing the previous one, and always
            // opens the type 0 list.
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageItemFragment itemFragment = new MessageItemFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    itemFragment.setArguments(bundle);
                    replaceFragment(itemFragment);
                    mainActivity.hideBottom();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asking for the summary on each resume reloads the header's latest message and red dot
        // whenever this screen comes back.
        mPresenter.getSummary();
    }

    @Override
    public void handleActionUpdate() {

    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getInt("userId");
        }
        tvTitle.setText(R.string.message_center);
        mainActivity = (MainActivity) getActivity();
        mAdapter = new MessageAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(mAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and refresh restarts from page 0, both with the
                // same messageType.
                pageIndex++;
                mPresenter.getMessageList(pageIndex, messageType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 0;
                mPresenter.getMessageList(pageIndex, messageType);
            }
        });

        mPresenter.getMessageList(pageIndex, messageType);

        // Recent contacts are queried from NIMClient directly, not through the presenter, and the
        // callback passes them to the adapter as received.
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable e) {
                        mAdapter.setList(recents);
                    }
                });
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public boolean onBackPressed() {
        // The bottom bar is shown before the base class handles back, so leaving this screen
        // restores it.
        mainActivity.showBottom();
        return super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_message;
    }
}
