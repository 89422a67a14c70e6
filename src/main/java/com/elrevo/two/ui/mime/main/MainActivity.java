/*
 * Main screen with three page fragments in a ViewPager2 and three radio buttons as tabs, kept in
 * step in both directions. initView fills the fragment list and the button list in the same order,
 * so index i in each refers to the same tab. A checked button moves the pager without animation,
 * and a swiped page checks its button with the listener detached. Two Back presses within two
 * seconds exit the app.
 */
package com.elrevo.two.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jian.pianyingyjy.R;
import com.elrevo.two.databinding.ActivityMainBinding;
import com.elrevo.two.ui.mime.main.fra.MyMainFragment;
import com.elrevo.two.ui.mime.main.fra.OneMainFragment;
import com.elrevo.two.ui.mime.main.fra.ThreeMainFragment;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseView;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, BasePresenter> implements BaseView {

    /**
     * Time of the last counted Back press in milliseconds. Starting at 0 makes the first press
     * always show the toast.
     */
    private long firstTime = 0;
    private OneMainFragment oneFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    /**
     * The order must match mFragmentList and the indices used in onCheckedChangeListener, because
     * onPageSelected looks a button up by page position.
     */
    List<RadioButton> radiobuttons = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFra = OneMainFragment.newInstance();
        threeFra = ThreeMainFragment.newInstance();
        myFra = MyMainFragment.newInstance();

        mFragmentList.add(oneFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter mainPager2Adapter = new MainPager2Adapter(mContext, mFragmentList);
        // A limit of 4 with only three pages keeps every page created while the user switches
        // tabs.
        binding.mainPage.setOffscreenPageLimit(4);
        binding.mainPage.setAdapter(mainPager2Adapter);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // Detaching first stops setChecked from calling setCurrentItem back from inside
                // the pager's own callback. The listener is reattached right after.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        AdManager.getInstance().onMainCreated(this);
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking one button also reports the previous one as unchecked; only the newly
            // checked event moves the pager.
            if (isChecked) {
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0, false);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(1, false);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(2, false);
                        break;
                }

            }
        }
    };

    @Override
    public void onClickCallback(View view) {
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void networkstateChange(boolean success) {
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Example: presses at 10000 ms and 11500 ms differ by 1500, so the app exits. Presses at
        // 10000 ms and 13000 ms differ by 3000, so the toast shows again and firstTime becomes
        // 13000.
        if (secondTime - firstTime > 2000) {
            ToastUtils.showShort("再按一次退出应用");
            firstTime = secondTime;
        } else {
            AppUtils.exitApp();
        }
    }

    @Override
    public void bindEvent() {

    }

}
