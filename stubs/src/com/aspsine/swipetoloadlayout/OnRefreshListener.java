package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library's refresh callback (the library is not served by any
 * registry). Called once a pull down from the top of the list starts a refresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
