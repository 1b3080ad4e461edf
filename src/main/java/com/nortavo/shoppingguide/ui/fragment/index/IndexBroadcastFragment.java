/*
 * Shows a single broadcast card with an image, goods details, a progress bar and an avatar, and
 * loads no data, because its loadData and initPresenter are empty. Its only runtime behaviour is
 * setting the progress bar once the views are bound, plus a static key filter that callers can
 * consult.
 */
package com.nortavo.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.ui.widget.AvaterCircleImageView;
import com.wta.NewCloudApp.jiuwei109433.R;

/**
 * 播报
 */

public class IndexBroadcastFragment extends BaseFragment {
    @Bind(R.id.image_bac)
    ImageView imageBac;
    @Bind(R.id.tv_bac)
    TextView tvBac;

    @Bind(R.id.item_free_next_week_recycler_goods_pic)
    ImageView itemFreeNextWeekRecyclerGoodsPic;
    @Bind(R.id.linear_free_next_week_to_taobao_detail)
    LinearLayout linearFreeNextWeekToTaobaoDetail;
    @Bind(R.id.item_free_next_week_recycler_goods_name)
    TextView itemFreeNextWeekRecyclerGoodsName;
    @Bind(R.id.item_free_next_week_recycler_goods_vote_rank)
    TextView itemFreeNextWeekRecyclerGoodsVoteRank;
    @Bind(R.id.tv_item_ddq_origin_price)
    TextView tvItemDdqOriginPrice;
    @Bind(R.id.bar_ProgressBar)
    ProgressBar barProgressBar;
    @Bind(R.id.setting_img_user_avater)
    AvaterCircleImageView settingImgUserAvater;
    @Bind(R.id.view_cut_line)
    View viewCutLine;

    /**
     * Returns false only for the back key and true for every other key code; the event argument is
     * not examined.
     */
    public static boolean shouldHandleKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            default:
                return true;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setupViews() {

        // A Handler made without a Looper uses the current thread's Looper, here the thread
        // running onCreateView. The posted Runnable therefore runs after the current view-creation
        // work returns, not inside setupViews.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The value is a fixed 48 out of the bar's maximum.
                barProgressBar.setProgress(48);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_broadcast, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all the bound fields after the base class has cleared viewCreated.
        ButterKnife.unbind(this);
    }
}
