/*
 * Calls the personal page makes on its presenter: load its info, open pages by code, clear the
 * cache, share the app and check for updates.
 */
package com.nortavo.shoppingguide.presenter.fragment.contract;

/**
 * The personal page: its info and the jobs of its rows. Trade pages are 30001 to 30004, personal pages 20005 to 20008.
 */
public interface PersonalPresenter {

    void loadPersonalInfo();

    void openPersonalPage(int code);

    void clearCache();

    void shareApp();

    void checkUpdate();

    void openTradePage(int code);
}
