/*
 * Base class for the app's activities. A static list records every live BaseActivity in creation
 * order: onCreate adds the activity and onDestroy removes it. That list backs GetTopActivity,
 * finishAboveActivitys, isMainActivityExist and exit. It also adds slide transitions on start and
 * finish, registers a HomeWatcher between onResume and onPause, reads asset text files, and offers
 * small click-listener and toast helpers.
 */
package com.alviria.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alviria.study.utils.Logger;
import com.alviria.study.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends AppCompatActivity implements
    HomeWatcher.OnHomePressedListener {
   public static String TAG = "BaseActivity";
   /**
    * The last element is the most recently created activity that has not been destroyed; the list
    * is static, so all screens share it.
    */
   private static List<BaseActivity> malist = new ArrayList<BaseActivity>();
   private HomeWatcher mHomeWatcher;
   Toolbar toolbar;

   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must come before any content view is set, so subclasses call setContentView only after
      // super.onCreate.
      requestWindowFeature(Window.FEATURE_NO_TITLE);
      malist.add(this);
   }

   /**
    * Returns null when the asset cannot be opened or read; otherwise it returns the text from
    * getString.
    */
   public String initAssets(String statuFile) {
      String result = null;
      InputStream inputStream = null;
      try {
         Logger.e(TAG + " initAssets", getAssets().toString());
         inputStream = getAssets().open(statuFile);
         result = getString(inputStream);
      } catch (IOException e) {
         e.printStackTrace();
         Logger.e(TAG + " initAssets", e.getMessage());
      } finally {
         if (inputStream != null) {
            try {
               inputStream.close();
            } catch (IOException e) {
               Logger.e(TAG + " initAssets", e.getMessage());
            }
         }
      }
      return result;
   }

   /**
    * Reads line by line and puts "\n" after every line, so "a\r\nb" becomes "a\nb\n" and an empty
    * stream gives "". An IOException partway through returns what was read so far.
    */
   public static String getString(InputStream stream) {

      String newString = "";
      InputStreamReader reader = null;

      try {
         reader = new InputStreamReader(stream, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         Logger.e(TAG + " getString", e.getMessage());
      }

      BufferedReader bufferedReader = new BufferedReader(reader);
      StringBuffer buffer = new StringBuffer("");

      try {
         while ((newString = bufferedReader.readLine()) != null) {
            buffer.append(newString);
            buffer.append("\n");
         }
      } catch (IOException e) {
         Logger.e(TAG + " getString", e.getMessage());
      }

      return buffer.toString();
   }

   /**
    * 基页面刷新
    */
   public void onBaseRefresh() {

   }


   /**
    * 切换页面的渐变， 渐入
    *
    * @return
    */
   public Animation getFadeIAnim() {
      AlphaAnimation a = new AlphaAnimation(0.0f, 1.0f);
      AnimationSet mAnimationSet = new AnimationSet(true);
      mAnimationSet.addAnimation(a);
      mAnimationSet.setDuration(1000);
      return mAnimationSet;
   }

   public static BaseActivity GetTopActivity() {
      // The top activity is the last one added, or null when none are alive.
      if (malist.isEmpty())
         return null;
      return malist.get(malist.size() - 1);
   }

   public void setViewOnClick(int id, View.OnClickListener onClickListener) {
      View view = (View) findViewById(id);
      view.setOnClickListener(onClickListener);
   }

   protected void onDestroy() {
      super.onDestroy();
      // Removing the activity here stops the list from holding activities that have been
      // destroyed.
      malist.remove(this);
   }

   @Override
   public void finish() {
      super.finish();
      // The transition must be set right after super.finish or startActivity for it to apply to
      // that change.
      overridePendingTransition(R.anim.in_left_right, R.anim.out_left_right);
   }

   @Override
   public void startActivity(Intent intent) {
      super.startActivity(intent);
      overridePendingTransition(R.anim.in_right_left, R.anim.out_right_left);
   }

   @Override
   public void startActivityForResult(Intent intent, int requestCode) {
      super.startActivityForResult(intent, requestCode);
      overridePendingTransition(R.anim.in_right_left, R.anim.out_right_left);
   }

   public boolean isblank(String s) {
      // Whitespace and the literal text "null" also count as blank, so " null " returns true.
      return s == null || "".equals(s.trim()) || "null".equals(s.trim());
   }

   public View.OnClickListener backClick(final BaseActivity context, final Class c) {
      // Starts the target class first, then finishes the given context.
      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Intent i = new Intent(context, c);
            context.startActivity(i);
            context.finish();
         }
      };
   }

   public View.OnClickListener erweimaClick(Context context) {
      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {

         }
      };
   }

   public View.OnClickListener netClick() {
      return new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);//进入无线网络配置界面
            startActivity(intent);
         }
      };
   }

   protected void onResume() {
      super.onResume();
      // A new watcher is created on every resume and stopped in onPause, and onPause relies on
      // onResume having created it.
      mHomeWatcher = new HomeWatcher(this);
      mHomeWatcher.setOnHomePressedListener(this);
      mHomeWatcher.startWatch();
   }


   protected void onPause() {
      super.onPause();
      mHomeWatcher.setOnHomePressedListener(null);
      mHomeWatcher.stopWatch();
   }

   @Override
   public void onHomePressed() {
   }

   @Override
   public void onHomeLongPressed() {
   }


   public void finishAboveActivitys() {
      // Finishes every tracked activity except the last one in the list. For [Main, A, B], Main
      // and A finish and B stays. They leave the list later, in their own onDestroy.
      if (malist.size() <= 1) {
         return;
      }
      int last = malist.size() - 1;
      for (int i = 0; i < last; i++) {
         BaseActivity ba = malist.get(i);
         ba.finish();
      }
   }

   public static boolean isMainActivityExist() {
      if (malist == null || malist.size() <= 0)
         return false;
      // Checks only the first element's toString, which by default holds the class name, for
      // "mainactivity" in any case.
      if (malist.get(0).toString().toLowerCase().contains("mainactivity"))
         return true;
      else
         return false;
   }

   public void showToast(String msg) {
      ToastUtil.showMessage(BaseActivity.this, msg);
   }

   public void showToast(int id) {
      ToastUtil.showMessage(BaseActivity.this, getString(id));
   }

   public void exit() {
      // Goes from the last index down to 1, finishing each activity and removing it at once, so
      // only the first one is left. For [Main, A, B], B and A finish and the list becomes [Main].
      for (int i = malist.size() - 1; i > 0; i--) {
         malist.get(i).finish();
         malist.remove(i);
      }
   }
}
