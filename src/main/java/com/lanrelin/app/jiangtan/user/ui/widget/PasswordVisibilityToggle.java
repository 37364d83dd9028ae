/*
 * Turns an image view into a show/hide switch for a password field, using the image view's tag as
 * the state: null means masked, non-null means visible.
 */
package com.lanrelin.app.jiangtan.user.ui.widget;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanrelin.app.jiangtan.user.R;

public class PasswordVisibilityToggle {
    public void setup(ImageView iv, EditText password) {
        iv.setOnClickListener(v -> {
            // A null tag means the password is currently hidden
            if (iv.getTag() == null) {
                iv.setImageResource(R.drawable.ic_open_eye);
                password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Puts the cursor after the last character once the display mode has changed.
                password.setSelection(password.getText().length());
                // Any non-null object marks the text as visible, so the next click takes the
                // masking branch.
                iv.setTag(new Object());
            } else {
                password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                password.setSelection(password.getText().length());
                iv.setTag(null);
                iv.setImageResource(R.drawable.ic_close_eye);
            }
        });
    }
}
