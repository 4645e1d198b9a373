/*
 * Shows one category of messages, chosen by the "type" argument: 1 to 4 for the categories opened
 * from MessageFragment, and 0 or any other value for system messages. initWidget sets the title
 * from the type and asks the injected presenter for page 0. handleMessageList then creates a fresh
 * adapter for that type, attaches it and fills it. In the type 3 list, a row action follows or
 * unfollows a user through the presenter, and handleActionUpdate reloads page 0. Pull-to-refresh
 * and load-more are both off, so only the first page is ever requested.
 */
package com.music.ji.mvp.ui.fragment.message;

import android.os.Bundle;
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
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.model.entity.MessageItemEntity;
import com.music.ji.mvp.model.entity.MessageSummaryEntity;
import com.music.ji.mvp.presenter.MessagePresenter;
import com.music.ji.mvp.ui.activity.MainActivity;
import com.music.ji.mvp.ui.adapter.message.MessageCallAdapter;
import com.music.ji.mvp.ui.adapter.message.MessageCommentAdapter;
import com.music.ji.mvp.ui.adapter.message.MessageFenAdapter;
import com.music.ji.mvp.ui.adapter.message.MessageSystemAdapter;
import com.music.ji.mvp.ui.adapter.message.MessageZanAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannovio.lib.base.fragment.HBaseFragment;
import com.lannovio.lib.di.component.AppComponent;

public class MessageItemFragment extends HBaseFragment<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Read from the "type" argument; stays 0 when no arguments are set.
     */
    int type;
    MainActivity mainActivity;
    int pageIndex=0;

    MessageSystemAdapter systemAdapter;
    MessageZanAdapter zanAdapter;
    MessageCommentAdapter commentAdapter;
    MessageFenAdapter fenAdapter;
    MessageCallAdapter callAdapter;

    @OnClick({R.id.iv_back})
    public void onBtnClick(View view) {
        if (view.getId() == R.id.iv_back) {
            //返回
            onBackPressed();
        }
    }

    public MessageItemFragment() {
        // Required empty public constructor
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMessageComponent.builder().appComponent(appComponent)
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void handleMessageList(MessageItemEntity data) {
        // A null or empty list leaves the current adapter in place, so a reload that returns
        // nothing keeps the rows already shown.
        if (data.getList()!=null&&data.getList().size()!=0){
            // A new adapter is created for every result, so each reload replaces the whole list
            // instead of appending. The default label shares case 0, so unknown types also use the
            // system adapter.
            switch (type){
                case 0:
                    default:
                    systemAdapter = new MessageSystemAdapter(this);
                    rv_list.setAdapter(systemAdapter);
                    systemAdapter.setList(data.getList());
                    break;
                case 1:
                    zanAdapter = new MessageZanAdapter(this);
                    rv_list.setAdapter(zanAdapter);
                    zanAdapter.setList(data.getList());
                    break;
                case 2:
                    commentAdapter = new MessageCommentAdapter(this);
                    rv_list.setAdapter(commentAdapter);
                    commentAdapter.setList(data.getList());
                    break;
                case 3:
                    fenAdapter = new MessageFenAdapter(this);
                    rv_list.setAdapter(fenAdapter);
                    fenAdapter.setList(data.getList());
                    fenAdapter.setIActionListener(new MessageFenAdapter.IActionListener() {
                        @Override
                        public void onAction(MediasUserEntity data) {
                            // A focusingFlag above 0 means the user is already followed, so the
                            // action removes the follow; otherwise it creates one.
                            if (data.getFocusingFlag()>0){
                                mPresenter.deleteFocus(data.getId());
                            }else{
                                mPresenter.createFocus(data.getId());
                            }
                        }
                    });
                    break;
                case 4:
                    callAdapter = new MessageCallAdapter(this);
                    rv_list.setAdapter(callAdapter);
                    callAdapter.setList(data.getList());
                    break;
            }
        }
    }

    @Override
    public void handleSummary(MessageSummaryEntity data) {

    }

    @Override
    public void handleActionUpdate() {
        // Reloads page 0 for the current type, which rebuilds the adapter through
        // handleMessageList.
        mPresenter.getMessageList(0,type);
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        if (getArguments()!=null){
            type = getArguments().getInt("type");
        }
        // Mirrors handleMessageList's switch: types 1 to 4 get their own titles, and everything
        // else, including 0, gets the system title.
        switch (type){
            case 1:
                tvTitle.setText(R.string.zan_message);
                break;
            case 2:
                tvTitle.setText(R.string.comment_message);
                break;
            case 3:
                tvTitle.setText(R.string.fen_message);
                break;
            case 4:
                tvTitle.setText(R.string.call_message);
                break;
            default:
                tvTitle.setText(R.string.system_message);
                break;
        }

        mPresenter.getMessageList(0,type);

        mainActivity = (MainActivity) getActivity();
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With both gestures off, pageIndex stays 0 and the list is only reloaded by code.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        mPresenter.getMessageList(pageIndex,type);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public boolean onBackPressed() {
        // Shows again the bottom bar that MessageFragment hid when it opened this list.
        mainActivity.showBottom();
        return super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_message_list;
    }
}
