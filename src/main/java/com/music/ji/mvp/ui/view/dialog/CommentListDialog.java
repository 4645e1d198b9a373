/*
 * Bottom sheet that lists comments page by page and opens a CommentDialog for writing new ones.
 * Paging runs through the owner: pulling up calls ILoadMoreListener.loadMore, and the owner
 * fetches the data and passes it back through setList. setList updates the title and decides
 * whether more pages can be loaded. New comments take the same route, from the inner
 * CommentDialog's submit to createComment on that listener. Per-item actions go to the adapter's
 * own listener, set through setICommentOperateListener.
 */
package com.music.ji.mvp.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.music.ji.R;
import com.music.ji.mvp.model.entity.CommentListEntity;
import com.music.ji.mvp.model.entity.MediasUserEntity;
import com.music.ji.mvp.ui.adapter.CommentListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CommentListDialog extends Dialog {

    SmartRefreshLayout refreshLayout;

    RecyclerView rv_list;

    CommentListAdapter mAdapter;

    /**
     * Holds the writer opened most recently; each tap on the bottom bar replaces it with a new
     * dialog.
     */
    CommentDialog commentDialog;

    ILoadMoreListener moreListener;

    TextView tv_title;

    public CommentListDialog(Context context) {
        super(context, R.style.DialogTheme);
        initView(context);
    }

    private void initView(final Context context) {
        View view = View.inflate(context, R.layout.dialog_comments_list, null);
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_title = view.findViewById(R.id.tv_title);
        rv_list = view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new CommentListAdapter(context);
        rv_list.setAdapter(mAdapter);

        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Only pull-up loading is used, so the empty onRefresh is never triggered.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only setList calls finishLoadMore, so the load indicator keeps running until the
                // owner answers through setList.
                if (moreListener != null)
                    moreListener.loadMore();
            }
        });
        view.findViewById(R.id.out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentListDialog.this.dismiss();
            }
        });
        view.findViewById(R.id.rl_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new CommentDialog is made on every tap, so text and mentions from an earlier
                // writer are not carried over.
                commentDialog = new CommentDialog(context,R.style.DialogTheme);
                commentDialog.setISubmitCommentListener(new CommentDialog.ISubmitCommentListener() {
                    @Override
                    public void submitComment(String content,List<MediasUserEntity> callList) {
                        if(moreListener != null)
                        moreListener.createComment(content,callList);
                    }
                });
                commentDialog.show();
            }
        });
    }

    public void setICommentOperateListener(CommentListAdapter.ICommentOperateListener listener) {
        mAdapter.setICommentOperateListener(listener);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The server total is compared with the adapter's count after the new list is applied. With a
     * total of 25 and 20 items shown, loading more stays enabled; at 25 of 25 it is turned off.
     * finishLoadMore then stops any running load indicator.
     */
    public void setList(CommentListEntity list) {
        mAdapter.setList(list.getList());
        tv_title.setText(getContext().getResources().getString(R.string.comment_total_num,list.getTotalCount()));
        if(list.getTotalCount() > mAdapter.getItemCount()){
            refreshLayout.setEnableLoadMore(true);
        }else{
            refreshLayout.setEnableLoadMore(false);
        }
        refreshLayout.finishLoadMore();
    }

    public void setILoadMoreListener(ILoadMoreListener listener) {
        this.moreListener = listener;
    }

    public interface ILoadMoreListener {
        void loadMore();

        void createComment(String content,List<MediasUserEntity> callList);
    }
}
