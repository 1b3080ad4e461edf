/*
 * Connects the four view fields of IndexDdqFragment to its layout, and releases them. bind finds
 * each required id in the source view, casts it to the field's type and stores it, failing with
 * the quoted field name if an id is missing. unbind sets the four fields back to null.
 */
package com.nortavo.shoppingguide.ui.fragment.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.wta.NewCloudApp.jiuwei109433.R;

public class IndexDdqFragment$$ViewBinder<T extends IndexDdqFragment>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'");
		target.linearTitleDdqToYtd = finder.castView(view, R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'");
		view = finder.findRequiredView(source, R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'");
		target.linearTitleDdqToTmr = finder.castView(view, R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'");
		// swipe_target is the id that SwipeToLoadLayout looks for as its scrolling content, which
		// here is the RecyclerView.
		view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
		target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
		view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
		target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
	}

	@Override
	public void unbind(T target) {
		target.linearTitleDdqToYtd = null;
		target.linearTitleDdqToTmr = null;
		target.swipeTarget = null;
		target.swipeToLoadLayout = null;
	}
}
