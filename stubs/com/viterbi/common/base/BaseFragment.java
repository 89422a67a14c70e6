// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseFragment<B, P extends BasePresenter> extends Fragment implements View.OnClickListener {
    protected B binding;
    protected P presenter;
    protected FragmentActivity mContext;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = requireActivity();
        View root = inflater.inflate(onSetLayoutId(), container, false);
        binding = (B) BaseActivity.bind(root, onSetLayoutId());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        bindEvent();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void skipAct(Class<?> target) {
        skipAct(target, null);
    }

    public void skipAct(Class<?> target, Bundle extras) {
        Intent intent = new Intent(mContext, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
