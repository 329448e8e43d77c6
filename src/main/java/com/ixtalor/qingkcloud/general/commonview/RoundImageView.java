/*
 * Image view drawn inside a circle: each draw clips the canvas to a circle centred in the view,
 * with radius half the shorter side, so a 100 by 60 view gets radius 30.
 */
package com.ixtalor.qingkcloud.general.commonview;

import android.content.*;
import android.graphics.*;
import android.util.*;
import android.widget.*;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path circle = new Path();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.onDraw(canvas);
    }
}
