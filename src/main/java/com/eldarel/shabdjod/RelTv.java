/*
 * Pairs a TextView with a RelativeLayout so both can be stored or passed as one value.
 */
package com.eldarel.shabdjod;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class RelTv {
    TextView textView;
    RelativeLayout rel;

    public RelTv(TextView textView, RelativeLayout rel) {
        this.textView = textView;
        this.rel = rel;
    }
}
