package com.music.ji.mvp.ui.activity.order;

import android.content.Intent;

import com.music.ji.R;
import com.music.ji.di.component.DaggerGoodsPayComponent;
import com.music.ji.di.module.GoodsPayModule;
import com.music.ji.mvp.model.entity.PersonEntity;
import com.lannovio.lib.di.component.AppComponent;
import com.lannovio.lib.utils.HToast;

import java.util.List;
import java.util.Map;

/**
 * Order confirmation for tickets, from TickerDetailActivity with the same extras as
 * OrderCheckActivity. The receiver is a ticket holder chosen in ChooseTickerActivity instead of a
 * shipping address; creating and paying the order is the same.
 */
public class OrderCheckTickerActivity extends OrderCheckActivity {

    /**
     * ChooseTickerActivity answers with result code 1003 and the "person" extra.
     */
    private static final int REQUEST_PERSON = 1003;

    PersonEntity person;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGoodsPayComponent
                .builder()
                .appComponent(appComponent)
                .goodsPayModule(new GoodsPayModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_order_check_ticker;
    }

    @Override
    protected void loadReceivers() {
        mPresenter.getPersonList();
    }

    @Override
    protected void chooseReceiver() {
        Intent intent = new Intent(this, ChooseTickerActivity.class);
        if (person != null) {
            intent.putExtra("currentPerson", person);
        }
        startActivityForResult(intent, REQUEST_PERSON);
    }

    @Override
    protected boolean putReceiver(Map<String, Object> map) {
        if (person == null) {
            HToast.showShort(R.string.please_choose_ticker);
            return false;
        }
        map.put("postPersonId", person.getId());
        return true;
    }

    private void setPerson(PersonEntity person) {
        this.person = person;
        if (person == null) {
            showReceiver(null, null);
        } else {
            showReceiver(person.getRealName() + "  " + person.getPhone(), person.getCardNo());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERSON && resultCode == REQUEST_PERSON && data != null) {
            setPerson(data.getParcelableExtra("person"));
        }
    }

    /**
     * Preselects the default ticket holder, else the first one.
     */
    @Override
    public void handlePersonList(List<PersonEntity> list) {
        if (person != null || list == null || list.isEmpty()) {
            return;
        }
        PersonEntity chosen = list.get(0);
        for (PersonEntity item : list) {
            if (item.getDefaultFlag() == 1) {
                chosen = item;
                break;
            }
        }
        setPerson(chosen);
    }
}
