/*
 * Connects the ten view fields of IndexBroadcastFragment to the views in its layout, and releases
 * them. bind looks up each id in the source view and stores it on the target, casting it to the
 * field's type. unbind clears the same ten fields, so no view outlives the fragment's layout. Each
 * lookup uses findRequiredView, which fails with an error naming the quoted field if the id is
 * absent.
 */
package com.nortavo.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortavo.shoppingguide.ui.widget.AvaterCircleImageView;
import com.wta.NewCloudApp.jiuwei109433.R;

public class IndexBroadcastFragment$$ViewBinder<T extends IndexBroadcastFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
		// viewCutLine is declared as a plain View, so the found view is stored directly without
		// castView.
		target.viewCutLine = view;
		view = finder.findRequiredView(source, R.id.image_bac, "field 'imageBac'");
		target.imageBac = finder.castView(view, R.id.image_bac, "field 'imageBac'");
		view = finder.findRequiredView(source, R.id.tv_bac, "field 'tvBac'");
		target.tvBac = finder.castView(view, R.id.tv_bac, "field 'tvBac'");
		view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
		target.itemFreeNextWeekRecyclerGoodsPic = finder.castView(view, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
		view = finder.findRequiredView(source, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
		target.linearFreeNextWeekToTaobaoDetail = finder.castView(view, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
		view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
		target.itemFreeNextWeekRecyclerGoodsName = finder.castView(view, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
		view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
		target.itemFreeNextWeekRecyclerGoodsVoteRank = finder.castView(view, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
		view = finder.findRequiredView(source, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
		target.tvItemDdqOriginPrice = finder.castView(view, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
		// castView checks the found view against the field type, here ProgressBar. It fails with
		// the quoted field name if the layout declares a different widget at that id.
		view = finder.findRequiredView(source, R.id.bar_ProgressBar, "field 'barProgressBar'");
		target.barProgressBar = finder.castView(view, R.id.bar_ProgressBar, "field 'barProgressBar'");
		view = finder.findRequiredView(source, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
		target.settingImgUserAvater = finder.castView(view, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
	}

	@Override
	public void unbind(T target) {
		// Clears the fields in the same order that bind set them. After this the fragment must not
		// touch any of them until bind runs again.
		target.viewCutLine = null;
		target.imageBac = null;
		target.tvBac = null;
		target.itemFreeNextWeekRecyclerGoodsPic = null;
		target.linearFreeNextWeekToTaobaoDetail = null;
		target.itemFreeNextWeekRecyclerGoodsName = null;
		target.itemFreeNextWeekRecyclerGoodsVoteRank = null;
		target.tvItemDdqOriginPrice = null;
		target.barProgressBar = null;
		target.settingImgUserAvater = null;
	}
}
