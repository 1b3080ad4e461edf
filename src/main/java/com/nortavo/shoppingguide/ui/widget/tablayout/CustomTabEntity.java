/*
 * Holds one tab's title; it is null until setTabTitle is called, and CustomTabLayout shows it as
 * the tab text.
 */
package com.nortavo.shoppingguide.ui.widget.tablayout;

/**
 * One tab of a CustomTabLayout.
 */
public class CustomTabEntity {

    private String tabTitle;

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }
}
