/*
 * Stand-in for the MagicIndicator library's LinePagerIndicator: a line under the selected title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint();
    private int mPosition;
    private int mTotalCount;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    /**
     * The mode is ignored here; the library's indicator uses it to size its line.
     */
    public void setMode(int mode) {
    }

    public void setColors(Integer... colors) {
        mPaint.setColor(colors[0]);
    }

    @Override
    public void onPageSelected(int position, int totalCount) {
        mPosition = position;
        mTotalCount = totalCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (float) getWidth() / Math.max(1, mTotalCount);
        canvas.drawRect(width * mPosition, 0, width * (mPosition + 1), getHeight(), mPaint);
    }
}
