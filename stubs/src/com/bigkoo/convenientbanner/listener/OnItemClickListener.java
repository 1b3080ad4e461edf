package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for the ConvenientBanner library's item click callback (the library is not served by
 * any registry): the position of the banner item that was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
