// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * Inflates a layout, makes its binding (the class named after the layout in the app's databinding
 * package, as the data-binding plugin names them) and then calls initView and bindEvent.
 */
public abstract class BaseActivity<B, P extends BasePresenter> extends FragmentActivity {
    private static final String BINDING_PACKAGE = "com.elrevo.two.databinding.";
    protected B binding;
    protected P presenter;
    protected FragmentActivity mContext = this;

    /** activity_main -> ActivityMainBinding.bind(root) */
    public static Object bind(View root, int layoutId) {
        StringBuilder name = new StringBuilder(BINDING_PACKAGE);
        for (String part : root.getResources().getResourceEntryName(layoutId).split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return Class.forName(name.append("Binding").toString()).getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setDataBindingLayout(int layoutId) {
        View root = getLayoutInflater().inflate(layoutId, new FrameLayout(this), false);
        setContent(root, bind(root, layoutId));
    }

    @SuppressWarnings("unchecked")
    protected void setContent(View root, Object binding) {
        this.binding = (B) binding;
        setContentView(wrap(root));
        initView();
        bindEvent();
    }

    protected View wrap(View content) {
        return content;
    }

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    /** Nothing in this stand-in shows a loading dialog of the activity's own. */
    public void hideLoadingDialog() {
    }

    public void networkstateChange(boolean success) {
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
