/*
 * Copies view references from an inflated layout into the package-visible fields of a
 * TodayCategoryFragment, and clears them again later. bind finds each of thirteen views by
 * resource id through the ButterKnife Finder, casts it to its widget type and assigns it to the
 * target. unbind nulls those same thirteen fields. The fields and ids match the fragment's @Bind
 * annotations, so a rename on either side has to be repeated here.
 */
package com.nortavo.shoppingguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.nortavo.shoppingguide.ui.widget.BetterRecyclerView;
import com.wta.NewCloudApp.jiuwei109433.R;

/**
 * Because T may be any subclass of TodayCategoryFragment, this binder also serves subclasses,
 * since it touches only fields declared there.
 */
public class TodayCategoryFragment$$ViewBinder<T extends TodayCategoryFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView makes each id mandatory, and castView requires the found view to have the
   * expected type. A missing id or a wrong type stops binding with an error quoting the
   * description string, and fields set before that point stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; only the cast value is stored on the target.
    View view;
    // The recycler carries the swipe_target id, which the SwipeToLoadLayout library uses to find
    // the scrolling child it controls.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = (BetterRecyclerView) finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
    target.rgpGoodsListOrderBy = (RadioGroup) finder.castView(view, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
    // The four sort buttons use snake_case field names, and the description strings repeat those
    // names exactly.
    view = finder.findRequiredView(source, R.id.rbt_order_by_average, "field 'rbt_order_by_average'");
    target.rbt_order_by_average = (RadioButton) finder.castView(view, R.id.rbt_order_by_average, "field 'rbt_order_by_average'");
    view = finder.findRequiredView(source, R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'");
    target.rbt_order_by_latest = (RadioButton) finder.castView(view, R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'");
    view = finder.findRequiredView(source, R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'");
    target.rbt_order_by_sell = (RadioButton) finder.castView(view, R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'");
    view = finder.findRequiredView(source, R.id.rbt_order_by_price, "field 'rbt_order_by_price'");
    target.rbt_order_by_price = (RadioButton) finder.castView(view, R.id.rbt_order_by_price, "field 'rbt_order_by_price'");
    view = finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'");
    target.linearOrder = (LinearLayout) finder.castView(view, R.id.linear_order, "field 'linearOrder'");
    view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = (ImageView) finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = (TextView) finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = (Button) finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = (LinearLayout) finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
  }

  /**
   * Clears the same thirteen fields bind assigned, so after onDestroyView the fragment holds no
   * view references and its view getters return null.
   */
  @Override public void unbind(T target) {
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.rgpGoodsListOrderBy = null;
    target.rbt_order_by_average = null;
    target.rbt_order_by_latest = null;
    target.rbt_order_by_sell = null;
    target.rbt_order_by_price = null;
    target.linearOrder = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
  }
}
