/*
 * Runs the four-tab main screen. Home, service, forum and personal-center fragments share one
 * container, and the tab buttons choose which one is visible. onCreate finds or creates the
 * fragments and then wires the buttons. onTabClicked hides the current fragment, adds the target
 * on first use, shows it, and passes resume and pause hooks to BaseFragment. currentTabIndex is
 * the shared state that onResume and onPause use to reach the visible fragment. The service and
 * personal tabs open LoginActivity when the user is not logged in. The back key opens a confirm
 * dialog whose OK ends the process.
 */
package com.alviria.study;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alviria.study.fragments.BaseFragment;
import com.alviria.study.fragments.ForumFragment;
import com.alviria.study.fragments.HomeFragment;
import com.alviria.study.fragments.PersonalCenterFragment;
import com.alviria.study.fragments.ServiceFragment;
import com.alviria.study.runtimepermissions.PermissionsManager;
import com.alviria.study.utils.ToastUtil;

/**
 *  程序主要界面
 *  
 */

public class MainActivity extends BaseActivity {

	/**
	 * Ordered by tab index 0 to 3, the same order as mTabs, and each fragment is tagged with
	 * String.valueOf of its position.
	 */
	private Fragment[] fragments;
	/**
	 * Starts at Java's default 0, which matches the home fragment that initFragment shows.
	 */
	private int currentTabIndex;
	/**
	 * The tab picked by the last click; an unmatched view id keeps the old value, which equals
	 * currentTabIndex after any earlier click, so nothing switches.
	 */
	private int index;
	private PersonalCenterFragment personalCenterFragment;
	private HomeFragment homeFragment;
	private ServiceFragment serviceFragment;
	private ForumFragment forumFragment;
	private Button mTabs[];
	private Dialog dialog;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to stay above
		// it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// Fragments are built before the first onResume, which indexes fragments with
		// currentTabIndex.
		initFragment();
		initData();
		initView();

	}

	private void initView() {
		mTabs = new Button[4];
		mTabs[0] = (Button)findViewById(R.id.bt_home);
		mTabs[1] = (Button)findViewById(R.id.bt_service);
		mTabs[2] = (Button)findViewById(R.id.bt_bbs);
		mTabs[3] = (Button)findViewById(R.id.bt_me);
		//设置默认的
		mTabs[0].setSelected(true);
		finishAboveActivitys();
	}

	private void initData() {

	}

	
	@Override
	protected void onResume() {
		super.onResume();
		((BaseFragment) fragments[currentTabIndex]).onResumeFragment();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onPause() {
		super.onPause();
		((BaseFragment) fragments[currentTabIndex]).onPauseFragment();
	}


	private void initFragment() {
		// After recreation the restored fragments are found by their tag (the tab index) and reused.
		FragmentManager fm = getSupportFragmentManager();
		personalCenterFragment = (PersonalCenterFragment) fm.findFragmentByTag("3");
		if (personalCenterFragment == null) personalCenterFragment = new PersonalCenterFragment();
		homeFragment = (HomeFragment) fm.findFragmentByTag("0");
		if (homeFragment == null) homeFragment = new HomeFragment();
		serviceFragment = (ServiceFragment) fm.findFragmentByTag("1");
		if (serviceFragment == null) serviceFragment = new ServiceFragment();
		forumFragment = (ForumFragment) fm.findFragmentByTag("2");
		if (forumFragment == null) forumFragment = new ForumFragment();
		fragments = new Fragment[] { homeFragment, serviceFragment, forumFragment,
				personalCenterFragment };
		
		// Home and service are added here and service is hidden at once; forum and personal center
		// are added lazily by onTabClicked, and only hidden if a restored instance is already
		// attached.
		FragmentTransaction trx = fm.beginTransaction();
		if (!homeFragment.isAdded()) trx.add(R.id.fragment_container, homeFragment, "0");
		if (!serviceFragment.isAdded()) trx.add(R.id.fragment_container, serviceFragment, "1");
		trx.hide(serviceFragment);
		if (forumFragment.isAdded()) trx.hide(forumFragment);
		if (personalCenterFragment.isAdded()) trx.hide(personalCenterFragment);
		trx.show(homeFragment).commit();
	}

	public void onTabClicked(View view) {

		switch (view.getId()) {
		case R.id.bt_home:
			index = 0;
			break;
		case R.id.bt_service:
			// Returning before index changes keeps the current tab selected while the login screen
			// opens.
			if (!AppContext.isLogined()) {
					ToastUtil.showMessage(this, "需要登陆，才能访问此功能。");
					startActivity(new Intent(this, LoginActivity.class));
				return;
			}

			index = 1;
			break;
		case R.id.bt_bbs:
			index = 2;
			break;
		case R.id.bt_me:
			if (!AppContext.isLogined()) {
					ToastUtil.showMessage(this, "需要登陆，才能访问此功能。");
					startActivity(new Intent(this, LoginActivity.class));
				return;
			}

			index = 3;
			break;
		default:
			break;
		}
		// Example: on home (0) tapping forum hides fragment 0, adds forum under tag "2" if not yet
		// added, shows it, resumes fragment 2 and pauses fragment 0.
		if (currentTabIndex != index) {
			FragmentTransaction trx = getSupportFragmentManager()
					.beginTransaction();
			trx.hide(fragments[currentTabIndex]);
			if (!fragments[index].isAdded()) {
				trx.add(R.id.fragment_container, fragments[index], String.valueOf(index));
			}
			try {
				// commitAllowingStateLoss lets the switch go through even after the state has been
				// saved, and the catch drops the exception thrown once the activity is gone.
				trx.show(fragments[index]).commitAllowingStateLoss();
	        } catch (IllegalStateException e) {
	          /*Error: Activity has been destroyed*/
	        }
			((BaseFragment) fragments[index]).onResumeFragment();
			((BaseFragment) fragments[currentTabIndex]).onPauseFragment();
		}
		// Runs even when the tab is unchanged, which just re-selects the same button.
		mTabs[currentTabIndex].setSelected(false);
		// 把当前tab设为选中状态
		mTabs[index].setSelected(true);
		currentTabIndex = index;
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
		// 个人中心在本页面上申请权限（选头像），结果交给它继续
		personalCenterFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 0:
				if (grantResults.length > 0) {
					int result = grantResults[0];
				}
				break;
			default:
				break;
		}
	}


	/** 拦截返回键，弹出退出确认对话框 **/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the default finish never runs; a new dialog
		// replaces the field on each press.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialog = new Dialog(this, R.style.DialogStyle);
			dialog.setContentView(R.layout.dialog_alert);

			Button btn_exit_ok = (Button) dialog
					.findViewById(R.id.btn_exit_ok);
			Button btn_exit_cancel = (Button) dialog
					.findViewById(R.id.btn_exit_cancel);

			btn_exit_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
					exitApp(MainActivity.this);
				}
			});

			btn_exit_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// The dialog is shown only while the activity is not finishing, and any failure to
			// show it is only logged.
			if (!isFinishing()) {
				try{
					dialog.show();
					
				}catch(Exception e){
					Log.d(TAG, "error: "+e.getMessage());
				}
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * A null context falls back to GetTopActivity; after exit(), System.exit(0) ends the whole
	 * process.
	 */
	private void exitApp(BaseActivity context) {
		if(context==null)
			context = GetTopActivity();
		if (context != null)
			context.exit();
		
		System.gc();
		System.exit(0);
	}
}
