/*
 * Stand-in for RevealFrameLayout of the CircularReveal library, which no registry here serves: a
 * plain FrameLayout, inflated from XML, with no reveal animation.
 */
package io.codetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RevealFrameLayout extends FrameLayout {
    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
