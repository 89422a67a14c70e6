// Stand-in for the maker's base library, which no registry serves.
package com.viterbi.common.widget.dialog;

/** The answer of a confirm dialog; DialogUtil.showConfirmDialog shows one. */
public class ConfirmDialog {
    public interface OnDialogClickListener {
        void confirm();

        void cancel();
    }
}
