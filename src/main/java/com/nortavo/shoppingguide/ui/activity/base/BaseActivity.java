/*
 * Base screen that fixes the setup order for every subclass: onCreate keeps the launching Intent
 * and a new ActivityHelper in protected fields, inflates the layout from getLayoutId, binds views
 * with ButterKnife, then runs initView, initData, initListener, registers with EventBusRegistry
 * and finally calls afterViewsInit. onDestroy unregisters the same instance.
 */
package com.nortavo.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity
    implements View.OnClickListener {

  protected ActivityHelper helper;
  protected Intent intent;

  /**
   * 获取当前Activity的布局文件
   */
  public abstract int getLayoutId();

  /**
   * 初始化View
   */
  public abstract void initView();

  /**
   * 初始化监听器
   */
  public abstract void initListener();

  /**
   * 初始化数据
   */
  public abstract void initData(Bundle savedInstanceState);

  /**
   * 在初始化全部完成之后再执行的事情
   */
  protected abstract void afterViewsInit();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    intent = getIntent();
    helper = new ActivityHelper();
    // 加载布局
    setContentView(getLayoutId());
    // 绑定到butterknife
    ButterKnife.bind(this);
    // 初始化view
    initView();
    // 初始化数据
    initData(savedInstanceState);
    // 初始化监听
    initListener();
    // Registration follows the three init hooks and pairs with the unregister call in onDestroy.
    EventBusRegistry.register( this);
    afterViewsInit();
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBusRegistry.unregister( this);
  }
}
