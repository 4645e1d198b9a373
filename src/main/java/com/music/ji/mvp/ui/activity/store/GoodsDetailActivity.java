/*
 * Shows one store commodity and lets the user order it. The commodity id from the intent goes to
 * the presenter, and handleCommodityInfo fills the banner, name, sales, description, detail images
 * and a bottom buy dialog of spec tags. Clicking a spec tag (TagItemClick) stores that spec in
 * specsEntity and calls updatePrice, which rewrites the price texts on both the page and the
 * dialog. The dialog's plus and minus buttons change the number in tv_num, and its confirm button
 * sends the spec id and that number to orderPrepare. handleOrderPrepare then opens
 * OrderCheckActivity with the commodity, the returned spec and the count, so tv_num and
 * specsEntity are the state shared by the dialog, the tags and both callbacks.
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
import com.music.ji.mvp.ui.activity.order.OrderCheckActivity;
import com.music.ji.mvp.ui.adapter.ImagePathAdapter;
import com.music.ji.util.AppUtils;
import com.music.ji.util.ClickTransUtils;
import com.music.ji.util.ImgUrlUtils;
import com.nex3z.flowlayout.FlowLayout;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.imageloader.loader.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.math.BigDecimal;

/**
 *  商品详情
 */
public class GoodsDetailActivity extends BaseTitleActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, View.OnClickListener {

    @BindView(R.id.tv_init_price)
    TextView tv_init_price;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_init)
    View ll_init;

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_descriptions)
    TextView tv_descriptions;

    @BindView(R.id.ll_imgs)
    LinearLayout ll_imgs;
    @BindView(R.id.tv_sale_count)
    TextView tv_sale_count;
    @BindView(R.id.tv_score_info)
    TextView tv_score_info;

    @BindView(R.id.tv_buy)
    TextView tv_buy;

    /**
     * Views inside the buy dialog; they live in the dialog's own layout, so initWidget looks them
     * up by hand instead of through view binding.
     */
    TextView tv_dialog_score_info;
    TextView tv_dialog_title;
    ImageView iv_dialog_img;
    /**
     * Last commodity received from the presenter; TagItemClick reads its specs and
     * handleOrderPrepare passes it on to the order screen.
     */
    StoreCommoditiesEntity entity;
    Dialog buyDialog;
    TextView tv_num;

    ImageView iv_num_add;
    ImageView iv_num_des;
    /**
     * Id read from the "commodityId" intent extra, or 0 when the extra is absent.
     */
    long commodityId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module gets this activity as the contract view, and inject sets mPresenter, so the
        // presenter is unusable before this runs.
        DaggerGoodsDetailComponent
                .builder()
                .appComponent(appComponent)
                .goodsDetailModule(new GoodsDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_goodes_detail;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        mTitleBar.setTitle(R.string.goods_detail);
        // Strike-through marks the original price shown next to the current one.
        tv_init_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_init_price.getPaint().setAntiAlias(true);
        if (getIntent()!=null) {
            commodityId = getIntent().getLongExtra("commodityId",0);
        }

        // Makes the banner square: on a 1080 px wide screen it becomes 1080 px tall.
        banner.getLayoutParams().height = (int)AppUtils.getScreenWidth(this);
        mPresenter.commodityInfo(commodityId);

        // Built once and reused on every buy click; its child views are kept in fields that
        // handleCommodityInfo and updatePrice write into, so they must exist before that callback
        // runs.
        buyDialog = new Dialog(this, R.style.DialogTheme);
        View view = View.inflate(this, R.layout.dialog_store_detail_layout, null);
        buyDialog.setContentView(view);
        tv_dialog_score_info = view.findViewById(R.id.tv_dialog_score_info);
        tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        iv_dialog_img = view.findViewById(R.id.iv_dialog_img);
        tv_num = view.findViewById(R.id.tv_num);
        iv_num_add = view.findViewById(R.id.iv_num_add);
        // Both quantity buttons are handled by this activity's onClick.
        iv_num_add.setOnClickListener(this);
        iv_num_des = view.findViewById(R.id.iv_num_des);
        iv_num_des.setOnClickListener(this);
    }

    @OnClick({R.id.tv_buy})
    public void onBtnClick(View view){
        if (view.getId()==R.id.tv_buy){
            //购买商品，显示购买规格弹窗
            showBottomDialog();
        }
    }

    private void showBottomDialog() {
        // Each time the dialog opens it is pinned to the bottom, full width and content height,
        // with the menu animation.
        Window window = buyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT); //设置dialog大小
        buyDialog.show();
        TextView tv_sure = buyDialog.findViewById(R.id.tv_sure);
        // A new listener replaces the old one on every show. Confirm does nothing while the count
        // is 0 or no spec is selected, leaving the dialog open; otherwise the presenter's reply
        // arrives in handleOrderPrepare.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(tv_num.getText().toString());
                if (count>0 && specsEntity!=null){
                    mPresenter.orderPrepare(specsEntity.getId(),count);
                    buyDialog.dismiss();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.iv_num_add){
            // Adds one to the shown quantity, e.g. "2" becomes "3".
            int count = Integer.parseInt(tv_num.getText().toString())+1;
            tv_num.setText(count+"");
        }else if(v.getId()==R.id.iv_num_des){
            int count = Integer.parseInt(tv_num.getText().toString())-1;
            // Keeps the quantity at 0 or above: from "0" the result -1 returns early and the text
            // stays "0", which confirm then refuses.
            if (count<0)return;
            tv_num.setText(count+"");
        }
    }

    /**
     * Called first with the commodity's prices and then with a spec's prices whenever a tag is
     * selected; it rewrites the page and the dialog together.
     */
    private void updatePrice(int score, BigDecimal minPrice, BigDecimal maxPrice){
        TextView tv_dialog_init_price = buyDialog.findViewById(R.id.tv_dialog_init_price);
        tv_dialog_init_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_dialog_init_price.getPaint().setAntiAlias(true);
        // With score 100, minPrice 10 and maxPrice 30, the info line reads 100, the score_info
        // text, "=", the formatted difference 20 and "￥", and the buy button shows the minimum
        // price with the score.
        if(score>0){
            tv_score_info.setVisibility(View.VISIBLE);
            String s = score +getResources().getString(R.string.score_info) +"="+ AppUtils.getGoodsPrice(maxPrice.subtract(minPrice))+"￥";
            tv_score_info.setText(s);

            tv_buy.setText(getResources().getString(R.string.detail_buy_score,AppUtils.getGoodsPrice(minPrice),score));
            tv_dialog_score_info.setText(getResources().getString(R.string.dialog_score_info,AppUtils.getGoodsPrice(maxPrice.subtract(minPrice))));
        }else {
            tv_score_info.setVisibility(View.GONE);
            tv_buy.setText(getResources().getString(R.string.detail_buy));
            tv_dialog_score_info.setText("");
        }

        // The struck-through original price appears only when maxPrice is above 0; otherwise its
        // row is hidden and the dialog line is cleared.
        if (maxPrice.doubleValue()>0){
            ll_init.setVisibility(View.VISIBLE);
            tv_init_price.setText(Constant.unit+AppUtils.getGoodsPrice(maxPrice));

            tv_dialog_init_price.setText(getResources().getString(R.string.max_price,AppUtils.getGoodsPrice(maxPrice)));
        }else {
            ll_init.setVisibility(View.GONE);
            tv_dialog_init_price.setText("");
        }
        // minPrice is always shown as the current price, both on the page and in the dialog.
        tv_price.setText(Constant.unit+AppUtils.getGoodsPrice(minPrice));

        TextView tv_dialog_price = buyDialog.findViewById(R.id.tv_dialog_price);
        tv_dialog_price.setText(Constant.unit+AppUtils.getGoodsPrice(minPrice));
    }

    @Override
    public void handleCommodityInfo(StoreCommoditiesEntity entity) {
        this.entity =entity;
        ImagePathAdapter adapter = new ImagePathAdapter(entity.getTitleImagePaths(),this);
        // Tapping any banner page opens the viewer with every title image, whatever the position.
        banner.setAdapter(adapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this))
                .setOnBannerListener((data, position) -> {
                    ClickTransUtils.showImgDetails(this,entity.getTitleImagePaths());
                });
        // The dialog thumbnail is loaded only when there is at least one title image, and then
        // from the first one.
        if (entity.getTitleImagePaths()!=null&&entity.getTitleImagePaths().size()>0){
            ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(entity.getTitleImagePaths().get(0)))
                    .into(iv_dialog_img);
        }
        tv_name.setText(entity.getName());
        tv_dialog_title.setText(entity.getName());

        // These commodity-level prices are replaced as soon as the first spec tag below is
        // clicked.
        updatePrice(entity.getScore(),entity.getMinPrice(),entity.getMaxPrice());

        tv_sale_count.setText(getResources().getString(R.string.sale_count,entity.getSaledCount()));
        // Only the first description entry is shown.
        if (entity.getDescriptions()!=null && entity.getDescriptions().size()>0){
            tv_descriptions.setText(entity.getDescriptions().get(0));
        }
        if (entity.getDetailImagePaths()!=null&&entity.getDetailImagePaths().size()>0){

            // One ImageView is appended per detail path, in list order; adjustViewBounds lets each
            // view's height follow its image's aspect ratio.
            for (int i=0;i<entity.getDetailImagePaths().size();i++){
                ImageView imageView = new ImageView(this);
                ll_imgs.addView(imageView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_imgs.getLayoutParams();
                params.width = (int)AppUtils.getScreenWidth(this)-(int)AppUtils.dpToPixel(this,15)*2;
                params.leftMargin = (int)AppUtils.dpToPixel(this,15);
                params.rightMargin = (int)AppUtils.dpToPixel(this,15);
                imageView.setAdjustViewBounds(true);
                ImageLoader.with(this).load(ImgUrlUtils.getImgFill300_300(entity.getDetailImagePaths().get(i))).into(imageView);
            }
        }

        FlowLayout flowLayout = buyDialog.findViewById(R.id.flowLayout);

        if (entity!=null){
            // One tag per spec, added in list order so a tag's position in flowLayout equals its
            // spec's index; the spec itself is stored as the view's tag for TagItemClick.
            for (int i=0;i<entity.getSpecs().size();i++){
                StoreSpecsEntity specsEntity = entity.getSpecs().get(i);
                TextView textView = new TextView(this);
                textView.setTextSize(13);
                flowLayout.addView(textView);
                textView.setText(specsEntity.getName());
                textView.setBackgroundResource(R.drawable.shape_store_detail_tag_bg);
                textView.setTextColor(Color.parseColor("#BFBFBF"));

                textView.setPadding((int)AppUtils.dpToPixel(this,25),0,(int)AppUtils.dpToPixel(this,25),0);
                textView.setGravity(Gravity.CENTER);
                // The height is set after addView because a view has no layout params until it is
                // added to a parent.
                textView.getLayoutParams().height = (int)AppUtils.dpToPixel(this,27);
                TagItemClick listener = new TagItemClick(i);
                textView.setOnClickListener(listener);
                textView.setTag(specsEntity);
                if (i==0){
                    // Selecting the first spec by default sets specsEntity and the prices, so
                    // confirm works without a manual choice; with no specs specsEntity stays null
                    // and confirm does nothing.
                    textView.performClick();
                }
            }
        }
    }
    /**
     * Spec currently selected in the dialog; null until a tag has been clicked.
     */
    private StoreSpecsEntity specsEntity;

    @Override
    public void handleOrderPrepare(PrePareEntity entity) {
        int count = Integer.parseInt(tv_num.getText().toString());
        Intent intent = new Intent(this,OrderCheckActivity.class);
        intent.putExtra("entity",this.entity);
        intent.putExtra("specsEntity",entity.getCommoditySpec());
        intent.putExtra("count",count);
        startActivity(intent);
        buyDialog.dismiss();
    }

    /**
     * Handles a spec tag click; index is the tag's position, which matches both its child index in
     * flowLayout and its spec index in entity.
     */
    class TagItemClick implements View.OnClickListener{
        int index;
        public TagItemClick(int index){
            this.index =index;
        }
        @Override
        public void onClick(View v) {
            ViewGroup viewGroup = (ViewGroup) v.getParent();

            // Walks every tag so the one at index gets the selected background and colour and puts
            // its spec name in the dialog title, while the others go back to the unselected look.
            for (int j=0;j<viewGroup.getChildCount();j++){
                TextView textView = (TextView) viewGroup.getChildAt(j);
                specsEntity  = (StoreSpecsEntity)v.getTag();
                updatePrice(specsEntity.getScore(),specsEntity.getMinPrice(),specsEntity.getMaxPrice());
                if(index==j){
                    v.setBackgroundResource(R.drawable.shape_store_detail_tag_select_bg);
                    textView.setTextColor(Color.parseColor("#6DB7FF"));

                    StoreSpecsEntity specsEntity = entity.getSpecs().get(index);
                    tv_dialog_title.setText(specsEntity.getName());
                }else {
                    viewGroup.getChildAt(j).setBackgroundResource(R.drawable.shape_store_detail_tag_bg);
                    textView.setTextColor(Color.parseColor("#BFBFBF"));
                }
            }
        }
    }
}
