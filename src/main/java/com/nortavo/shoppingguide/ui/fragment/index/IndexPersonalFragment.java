/*
 * Backs the personal page: it binds fifteen rows and labels, sends taps on eleven of them to a
 * PersonalPresenterImpl, and gives that presenter four views and the host activity through the
 * PersonalView getters. initPresenter creates the presenter. setupViews registers this fragment as
 * the click listener, marks the view as created and calls loadData. loadData asks the presenter
 * for the personal info only while both visibleToUser and viewCreated are true. After
 * onDestroyView unbinds, the view getters return null.
 */
package com.nortavo.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nortavo.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.nortavo.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.nortavo.shoppingguide.ui.fragment.base.BaseFragment;
import com.nortavo.shoppingguide.ui.fragment.view.PersonalView;
import com.wta.NewCloudApp.jiuwei109433.R;

/**
 * Describe: "我的"
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, PersonalView {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;

    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Created by initPresenter. loadData and onClick call it directly, so initPresenter must run
     * first or they throw NullPointerException.
     */
    private PersonalPresenter presenter;

    // 非返回键时返回true
    public static boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false only for the back key.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Puts tag in the arguments Bundle under "tag"; nothing in this class reads it back.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        IndexPersonalFragment indexPersonalFragment = new IndexPersonalFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        indexPersonalFragment.setArguments(bundle);
        return indexPersonalFragment;
    }

    @Override
    protected void loadData() {
        // Both flags come from BaseFragment. setupViews sets viewCreated just before its call
        // here, so the info loads at setup only if the page is already visible. Otherwise this
        // call does nothing, and the load waits for a later loadData call.
        if (visibleToUser && viewCreated) {
            presenter.loadPersonalInfo();
        }
    }

    @Override
    protected void setupViews() {
        // Eleven rows get this fragment as their listener, each matching one case in onClick. The
        // logo, the two labels and the version row get none.
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);

        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // Set before loadData so that the viewCreated check there can pass on this first call.
        viewCreated = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity() returns null while the fragment is not attached, so the presenter gets
        // null in that state.
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds on the view that super.onCreateView returns. setupViews dereferences eleven of
        // these fields, so this binding must be in place before it runs.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Like the other view getters, returns null before binding and after onDestroyView().
     */
    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameView() {
        return tvPersonalVersionName;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only stores the root in rootView; each view of this page is found through the binding,
        // not here.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public LinearLayout getVersionNameLayout() {
        return linearVersionName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding runs after super.onDestroyView() and nulls all fifteen bound fields.
        ButterKnife.unbind(this);
    }

    @Override
    public ImageView getTopLogoView() {
        return imagePersonalTopLogo;
    }

    @Override
    public void onClick(View v) {
        // Each row maps to one presenter call. The footprint, complaint, service and about rows
        // pass an int code to openPersonalPage, and the four top rows pass one to openTradePage.
        // Cache, share and update have their own methods. Any other id matches no case and does
        // nothing.
        switch (v.getId()) {

            //  我的足迹
            case R.id.linear_personal_foot:
                presenter.openPersonalPage(20005);
                break;

            //  在线投诉
            case R.id.linear_personal_suggestion:
                presenter.openPersonalPage(20006);
                break;

            //  客服中心
            case R.id.linear_personal_service:
                presenter.openPersonalPage(20007);
                break;

            //  清除缓存
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;

            //  分享应用
            case R.id.linear_personal_share:
                presenter.shareApp();
                break;

            //  版本更新
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;

            //  关于我们
            case R.id.linear_personal_about_us:
                presenter.openPersonalPage(20008);
                break;

            //  我的订单
            case R.id.linear_to_myorder:
                presenter.openTradePage(30002);
                break;

            //  返回购物车
            case R.id.linear_to_mycar:
                presenter.openTradePage(30001);
                break;

            //  物流信息
            case R.id.linear_to_logistics:
                presenter.openTradePage(30003);
                break;

            //  售后服务
            case R.id.linear_to_after_sale:
                presenter.openTradePage(30004);
                break;
        }
    }
}
