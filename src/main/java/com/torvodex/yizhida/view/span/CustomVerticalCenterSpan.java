/*
 * Draws its text at its own sp size and color, vertically centered in the line instead of resting
 * on the baseline. Both getSize and draw build their paint through getCustomTextPaint, so the
 * measured width matches what is drawn.
 */
package com.torvodex.yizhida.view.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.util.DisplayUtils;

public class CustomVerticalCenterSpan extends ReplacementSpan {

	private int fontSizeSp;
	private int fontColor;

	public CustomVerticalCenterSpan(int fontSizeSp, int fontColor) {
		this.fontSizeSp = fontSizeSp;
		this.fontColor = fontColor;
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		/*
		 * Calc and return the size of output text
		 */
		CharSequence charSeq = text.subSequence(start, end);
		float width = getCustomTextPaint(paint).measureText(charSeq.toString());
		return (int) width;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int spanStart, int spanEnd, float x, int top, int y, int bottom, Paint paint) {
		/*
		 * Draw text, vertically centered within the line
		 */
		CharSequence charSeq = text.subSequence(spanStart, spanEnd);
		TextPaint textPaint = getCustomTextPaint(paint);
		Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
		// Gap between the text's center and the line's center; for example top 0, bottom 40, y 30,
		// ascent -20, descent 5 gives 45/2 = 22 minus 20 = 2, so the baseline moves to 28.
		int offsetY = (fontMetrics.descent + y + y + fontMetrics.ascent) / 2 - (bottom + top) / 2;

		canvas.drawText(charSeq.toString(), x, y - offsetY, textPaint);
	}

	private TextPaint getCustomTextPaint(Paint srcPaint) {
		// Works on a copy so the caller's paint keeps its size and color.
		TextPaint textPaint = new TextPaint(srcPaint);
		textPaint.setTextSize(DisplayUtils.sp2Px(MedicalApplication.sInstance, fontSizeSp));
		textPaint.setColor(fontColor);
		return textPaint;
	}
}
