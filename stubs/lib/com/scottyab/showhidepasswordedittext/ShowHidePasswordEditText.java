// Stand-in for the ShowHidePasswordEditText library, which no registry serves: a plain password field.
package com.scottyab.showhidepasswordedittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class ShowHidePasswordEditText extends AppCompatEditText {
    public ShowHidePasswordEditText(Context context) {
        super(context);
    }

    public ShowHidePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
