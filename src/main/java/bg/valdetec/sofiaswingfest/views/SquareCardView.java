/*
 * A CardView whose height always equals its width, so a tile measured 300 wide is 300 tall
 * whatever height its parent offers.
 */
package bg.valdetec.sofiaswingfest.views;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

/** A CardView whose height is its measured width. */
public class SquareCardView extends CardView {
    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reuses the width from the first pass as an exact spec for both sides.
        int side = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        super.onMeasure(side, side);
    }
}
