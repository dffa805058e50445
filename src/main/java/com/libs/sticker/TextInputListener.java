/*
 * Callback handing over a view together with a text string.
 */
package com.libs.sticker;

import android.view.View;

public interface TextInputListener {
    void onTextInput(View view, String text);
}
