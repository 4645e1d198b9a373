/*
 * Shows a ticket's detail page and lets the user pick a spec and a quantity before going on to
 * order checking. initWidget reads the commodity id from the intent, asks the presenter for the
 * commodity info and builds the bottom buy dialog once. The presenter answers through
 * handleCommodityInfo, which fills the page and the dialog, adds one tag per spec and then clicks
 * the first tag. A tag click stores the chosen spec in specsEntity and refreshes the prices
 * through updatePrice. The dialog's confirm button calls orderPrepare, and handleOrderPrepare
 * opens OrderCheckTickerActivity with the commodity, the returned spec and the quantity read from
 * tv_num.
 */
package com.music.ji.mvp.ui.activity.store;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.ji.R;
import com.music.ji.app.Constant;
import com.music.ji.di.component.DaggerGoodsDetailComponent;
import com.music.ji.di.module.GoodsDetailModule;
import com.music.ji.mvp.contract.GoodsDetailContract;
import com.music.ji.mvp.model.entity.PrePareEntity;
import com.music.ji.mvp.model.entity.StoreCommoditiesEntity;
import com.music.ji.mvp.model.entity.StoreSpecsEntity;
import com.music.ji.mvp.presenter.GoodsDetailPresenter;
import com.music.ji.mvp.ui.activity.base.BaseTitleActivity;
import com.music.ji.mvp.ui.activity.order.OrderCheckTickerActivity;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ImgUrlUtils;
import com.nex3z.flowlayout.FlowLayout;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;

import java.math.BigDecimal;

/**
 * des 门票详情
 */
public class TickerDetailActivity extends BaseTitleActivity<GoodsDetailPresenter>
        implements GoodsDetailContract.View, View.OnClickListener {
    @BindView(R.id.iv_background)
    ImageView iv_background;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_imgs)
    LinearLayout ll_imgs;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Built once in initWidget and reused on every buy tap; its child views are kept in the fields
     * below so price and quantity updates reach them even while the dialog is hidden.
     */
    Dialog buyDialog;

    TextView tv_dialog_price;
    TextView tv_dialog_init_price;
    ImageView iv_num_add;
    ImageView iv_num_des;
    TextView tv_num;
    TextView tv_dialog_title;

    private long commodityId;
    /**
     * Spec chosen by the last tag click; it stays null until handleCommodityInfo clicks the first
     * tag, and the confirm button does nothing while it is null.
     */
    private StoreSpecsEntity specsEntity;
    /**
     * Commodity from the last handleCommodityInfo call; tag clicks read its score, and it is
     * passed on to the order screen.
     */
    StoreCommoditiesEntity entity;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view for GoodsDetailModule and injects
        // mPresenter, which initWidget and the click handlers call.
        DaggerGoodsDetailComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .goodsDetailModule(new GoodsDetailModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle(R.string.ticker_detail);

        if(getIntent()!=null){
            // Falls back to 0 when the extra is missing, and that id is still sent to the
            // presenter.
            commodityId = getIntent().getLongExtra("commodityId",0);
            mPresenter.commodityInfo(commodityId);
        }
        // The dialog content is inflated without a parent, so its views are looked up through this
        // view rather than the activity.
        buyDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_ticker_detail_layout, null);
        buyDialog.setContentView(view);

        tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        tv_num = view.findViewById(R.id.tv_num);
        iv_num_add = view.findViewById(R.id.iv_num_add);
        // Both quantity buttons are routed to this activity's onClick.
        iv_num_add.setOnClickListener(this);
        iv_num_des = view.findViewById(R.id.iv_num_des);
        iv_num_des.setOnClickListener(this);

        tv_dialog_price = view.findViewById(R.id.tv_dialog_price);

        tv_dialog_init_price = view.findViewById(R.id.tv_dialog_init_price);
        // Strike-through marks this text as the crossed-out higher price shown beside the current
        // one.
        tv_dialog_init_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_ticker_detail;
    }

    @OnClick({R.id.tv_buy})
    public void onBtnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy:
                showBottomDialog();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The quantity exists only as text in tv_num, so each tap parses it back; non-numeric text
        // makes parseInt throw NumberFormatException.
        if (v.getId() == R.id.iv_num_add) {
            int num = Integer.parseInt(tv_num.getText().toString());
            num = num + 1;
            tv_num.setText(num + "");
        } else if (v.getId() == R.id.iv_num_des) {
            int num = Integer.parseInt(tv_num.getText().toString());
            num = num - 1;
            // Stops at zero: from "1" one tap shows "0", and the next tap computes -1 and returns,
            // leaving "0"; the confirm button then refuses a zero count.
            if (num < 0) return;
            tv_num.setText(num + "");
        }
    }

    private void showBottomDialog() {
        Window window = buyDialog.getWindow();
        //以下这两句是为了保证按钮可以水平满屏
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The window settings above are applied before show, so the dialog opens at the bottom
        // with that animation.
        buyDialog.show();

        /**
         * 设置按钮的点击事件
         */
        TextView tv_sure = buyDialog.findViewById(R.id.tv_sure);
        // A new listener replaces the old one on each show. It requires a positive quantity and a
        // chosen spec, then asks the presenter to prepare the order; the result comes back in
        // handleOrderPrepare.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(tv_num.getText().toString());
                if (num <= 0) return;
                if (specsEntity == null) return;
                mPresenter.orderPrepare(specsEntity.getId(), num);
                buyDialog.dismiss();
            }
        });

        // Looks up the same view already held in the field, sets the strike-through again and adds
        // anti-aliasing.
        TextView tv_dialog_init_price = buyDialog.findViewById(R.id.tv_dialog_init_price);
        tv_dialog_init_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_dialog_init_price.getPaint().setAntiAlias(true);//抗锯齿
    }


    /**
     * Click handler for one spec tag; index is the tag's position among the flow layout's
     * children, fixed when handleCommodityInfo creates it.
     */
    class TagItemClick implements View.OnClickListener {
        int index;

        public TagItemClick(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            ViewGroup vg = (ViewGroup) v.getParent();
            // The tag is set to its spec before the view can be clicked, so this cast yields the
            // spec for this tag.
            specsEntity = (StoreSpecsEntity) v.getTag();
            updatePrice(entity.getScore(), specsEntity.getMinPrice(), specsEntity.getMaxPrice());
            // Restyles every sibling: the child at index gets the selected background and blue
            // text, and all the others get the plain background and grey text, so one tag at a
            // time looks selected.
            for (int i = 0; i < vg.getChildCount(); i++) {
                TextView child = (TextView) vg.getChildAt(i);
                if (index == i) {
                    v.setBackgroundResource(R.drawable.shape_store_detail_tag_select_bg);
                    child.setTextColor(Color.parseColor("#6DB7FF"));
                } else {
                    vg.getChildAt(i).setBackgroundResource(R.drawable.shape_store_detail_tag_bg);
                    child.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        }

    }

    /**
     * 按所选规格更新价格显示
     */
    private void updatePrice(int score, BigDecimal price, BigDecimal maxPrice) {
        // A positive max price shows the crossed-out line, formatted through R.string.max_price; a
        // max of 0 hides it, and any positive max shows it.
        if(maxPrice.doubleValue()>0) {
            tv_dialog_init_price.setVisibility(View.VISIBLE);
            tv_dialog_init_price.
                    setText(getResources().getString(R.string.max_price, AppUtils.getGoodsPrice(maxPrice)));
        }else{
            tv_dialog_init_price.setVisibility(View.GONE);
        }
        // The page price and the dialog price both follow the spec's min price; the dialog price
        // is prefixed with Constant.unit.
        tv_price.setText(AppUtils.getGoodsPrice(price));
        tv_dialog_price.setText(Constant.unit + AppUtils.getGoodsPrice(price));
    }

    @Override
    public void handleCommodityInfo(StoreCommoditiesEntity commoditiesEntity) {
        // Stored first so that tag clicks, including the first one triggered below, can read it.
        this.entity = commoditiesEntity;
        // Only the first title image is used, loaded twice: blurred into the background and filled
        // into the main picture.
        if(commoditiesEntity.getTitleImagePaths()!=null
                && commoditiesEntity.getTitleImagePaths().size()>0){
            ImageLoader.with(this)
                    .load(ImgUrlUtils.
                            getImgBlur200_240(commoditiesEntity.getTitleImagePaths().get(0)))
                    .into(iv_background);

            ImageLoader.with(this)
                    .load(ImgUrlUtils.
                            getImgFill300_300(commoditiesEntity.getTitleImagePaths().get(0)))
                    .into(iv_img);
        }
        tv_price.setText(AppUtils.getGoodsPrice(commoditiesEntity.getMinPrice()));
        // The first description goes to the time field and the second to the address field; each
        // is set only when the list is long enough, so a one-item list leaves the address
        // untouched.
        if(commoditiesEntity.getDescriptions()!=null
                && commoditiesEntity.getDescriptions().size()>0){
            tv_time.setText(commoditiesEntity.getDescriptions().get(0));
        }
        if(commoditiesEntity.getDescriptions()!=null
                && commoditiesEntity.getDescriptions().size()>1){
            tv_address.setText(commoditiesEntity.getDescriptions().get(1));
        }

        tv_name.setText(commoditiesEntity.getName());
        tv_dialog_title.setText(commoditiesEntity .getName());
        tv_dialog_price.setText(Constant.unit+AppUtils.getGoodsPrice(commoditiesEntity
                .getMinPrice()));
        // Sets the commodity-level price pair; when specs exist, the first tag click below
        // overwrites these through updatePrice.
        if(commoditiesEntity.getMaxPrice()!=null
                && commoditiesEntity.getMaxPrice().doubleValue()>0){
            tv_dialog_init_price.setVisibility(View.VISIBLE);
            tv_dialog_init_price.setText(getResources().getString(R.string.init_price)+
                    AppUtils.getGoodsPrice(commoditiesEntity.getMaxPrice()));
        }else{
            tv_dialog_init_price.setVisibility(View.GONE);
        }

        if(commoditiesEntity.getDetailImagePaths()!=null && commoditiesEntity
                .getDetailImagePaths().size()>0){
            // Appends one ImageView per detail image to ll_imgs; adjustViewBounds lets each keep
            // its aspect ratio.
            for (int i = 0; i < commoditiesEntity.getDetailImagePaths().size(); i++) {
                ImageView imageView = new ImageView(TickerDetailActivity.this);
                ll_imgs.addView(imageView);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_imgs.getLayoutParams();
                // Width is the screen width minus 15dp on each side; if dpToPixel gives 45 for
                // 15dp, a 1080px screen yields 1080 - 90 = 990px, with matching 45px margins.
                layoutParams.width = (int) AppUtils.getScreenWidth(this) - (int) AppUtils.dpToPixel(this, 15) * 2;
                layoutParams.leftMargin = (int) (AppUtils.dpToPixel(this, 15));
                layoutParams.rightMargin = (int) (AppUtils.dpToPixel(this, 15));
                imageView.setAdjustViewBounds(true);

                ImageLoader.with(this)
                        .load(ImgUrlUtils.
                                getImgFill300_300(commoditiesEntity.getDetailImagePaths().get(i)))
                        .into(imageView);
            }
        }

        //分类和关键字
        FlowLayout flowLayout = buyDialog.findViewById(R.id.flowLayout);
        // Builds one tag per spec inside the dialog's flow layout.
        if(entity!=null) {
            for (int i = 0; i < entity.getSpecs().size(); i++) {
                StoreSpecsEntity specsEntity = entity.getSpecs().get(i);
                TextView itemView = new TextView(TickerDetailActivity.this);
                itemView.setTextSize(13);
                // Added before getLayoutParams below, because a view has layout params only once
                // it sits in a parent.
                flowLayout.addView(itemView);
                itemView.setText(specsEntity.getName());
                itemView.setBackgroundResource(R.drawable.shape_store_detail_tag_bg);
                itemView.setTextColor(Color.parseColor("#BFBFBF"));
                itemView.setPadding((int) AppUtils.
                                dpToPixel(TickerDetailActivity.this, 25), 0
                        , (int) AppUtils.dpToPixel(TickerDetailActivity.this
                                , 25), 0);//文字距离边框
                itemView.setGravity(Gravity.CENTER);
                itemView.getLayoutParams().height = (int) AppUtils
                        .dpToPixel(TickerDetailActivity.this, 27);
                itemView.setOnClickListener(new TagItemClick(i));
                // The tag carries the spec that TagItemClick reads, so it must be set before
                // performClick.
                itemView.setTag(specsEntity);
                if (i == 0) {
                    // Clicking the first tag selects it by default and sets specsEntity and the
                    // prices; with an empty spec list nothing is selected and confirm does
                    // nothing.
                    itemView.performClick();
                }
            }
        }
    }

    @Override
    public void handleOrderPrepare(PrePareEntity entity){
        // The count is read again from tv_num rather than carried over from the confirm tap.
        int num = Integer.parseInt(tv_num.getText().toString());
        Intent intent = new Intent(this, OrderCheckTickerActivity.class);
        // this.entity is the commodity; the parameter named entity is the prepare result, and its
        // spec is sent rather than the locally chosen one.
        intent.putExtra("entity", this.entity);
        intent.putExtra("specsEntity", entity.getCommoditySpec());
        intent.putExtra("count", num);
        startActivity(intent);
    }
}
