// Stand-in for the file library, which no registry serves.
package com.kathline.library.ui;

import android.content.Intent;

public interface ResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
