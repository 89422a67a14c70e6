/*
 * Launcher screen that waits through a short countdown and then checks whether the privacy
 * agreement was accepted. If it was not, a dialog offers the agreement and policy screens, exits
 * the app on refusal and records consent on acceptance. Either path ends in
 * presenter.onPermissionsGranted(). toMain initialises the ad manager and shows a splash ad, and
 * when the splash finishes the main screen opens and the launcher finishes. The countdown
 * subscription is kept in a field so that onDestroy can cancel it.
 */
package com.elrevo.two.ui.mime.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.jian.pianyingyjy.R;
import com.elrevo.two.common.App;
import com.elrevo.two.databinding.ActivityLauncherBinding;
import com.elrevo.two.ui.mime.main.MainActivity;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.util.PrivacyAgreementUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    /**
     * Set in onSubscribe and disposed in onDestroy.
     */
    private Disposable countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        createPresenter(new LauncherPresenterImpl(this));
        // interval emits 0, 1, 2… starting at once and then every second; take(3) completes after
        // the third value, so onComplete fires about two seconds after onCreate. observeOn moves
        // the callbacks to the main thread, where permissionsCheck can show a dialog.
        Observable.interval(0,1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).map(new Function<Long, Integer>() {
            @Override
            public Integer apply(Long aLong) throws Exception {
                // Counts down: tick 0 maps to 2, tick 1 to 1, tick 2 to 0; onNext ignores the
                // values, so only completion matters.
                return 2 - aLong.intValue();
            }
        }).take(3).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The handle is kept so that onDestroy can stop the timer before completion.
                countdown = d;
            }

            @Override
            public void onNext(Integer value) {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // The privacy check runs only after all three ticks have arrived.
                permissionsCheck();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // A launcher closed before the countdown ends must not go on to the privacy check.
        countdown.dispose();
        super.onDestroy();
    }

    @Override
    public void initView() {

    }

    /**
     * The stored flag decides the branch: before any acceptance the dialog is shown, and on later
     * launches the flow continues straight away.
     */
    private void permissionsCheck() {
        if (!PrivacyAgreementUtil.isAgreed(this)) {//是否同意过权限了
            showPermissionsDialog();
        } else {
            //已经同意过权限，走权限同意后的业务逻辑
            presenter.onPermissionsGranted();
        }
    }

    /**
     * The two link callbacks open the same agreement screen with a different type extra and return
     * to the dialog. Refusing exits the whole app.
     */
    private void showPermissionsDialog(){
        new PermissionsDialog(this, new PermissionsDialog.Listener() {
            @Override
            public void onUserAgreementClick() {
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.agreement.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "荐片播放器");
                startActivity(intent);
            }

            @Override
            public void onDisagree() {
                VTBApplication.getInstance().exitApp();
            }

            @Override
            public void onPrivacyPolicyClick() {
                // Unlike the agreement link, the policy link also passes the channel and the
                // policy address from App.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.Type.privacy.name());
                intent.putExtra("replayCompanyName", "示例企业");
                intent.putExtra("replayAppName", "荐片播放器");
                intent.putExtra("channelType", App.channel);
                intent.putExtra("app_privacy", App.privacyUrl);
                startActivity(intent);
            }

            @Override
            public void onAgree() {
                // The application is told first, then the flow continues, and then the flag is
                // saved so the next launch skips the dialog.
                VTBApplication.getInstance().onPrivacyAgreed();
                //已经同意过权限，走权限同意后的业务逻辑
                presenter.onPermissionsGranted();
                PrivacyAgreementUtil.setAgreed(LauncherActivity.this, true);
            }
        }).show();
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void toMain() {
        // The splash is requested only from the init callback, so the ad manager is ready before
        // showSplash runs.
        AdManager.getInstance().init(this, App.channel, new AdManager.InitCallback() {
            @Override
            public void onComplete() {
                start();
            }
        });
    }

    private void start() {
        // The splash renders into binding.container. On finish, MainActivity starts and finish()
        // removes the launcher, so Back from the main screen does not return here.
        AdManager.getInstance().showSplash(LauncherActivity.this, binding.container, new AdManager.SplashCallback() {
            @Override
            public void onFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void bindEvent() {

        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch on the masker while the ad manager asks for
                // blocking, and false passes it on to views underneath.
                if (AdManager.getInstance().shouldBlockTouch()) {
                    return true;
                }
                return false;
            }
        });
    }
}
