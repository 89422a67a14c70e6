// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.base;

public class BasePresenterImpl<V extends BaseView> {
    protected V view;

    public BasePresenterImpl(V view) {
        this.view = view;
    }
}
