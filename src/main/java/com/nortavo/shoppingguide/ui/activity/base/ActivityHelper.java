package com.nortavo.shoppingguide.ui.activity.base;

/**
 * Helper that both base activities create in onCreate and keep in their helper field. Nothing is
 * called on it.
 */
public class ActivityHelper {
}
