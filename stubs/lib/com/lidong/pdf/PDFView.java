// Stand-in for lidong's android_pdf, which no registry serves: shows a PDF file's pages one under
// another, rendered at the view's width by Android's PdfRenderer.
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFView extends View {
    private final List<Bitmap> pages = new ArrayList<>();
    private File file;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File source;

        Configurator(File source) {
            this.source = source;
        }

        public void load() {
            file = source;
            pages.clear();
            requestLayout();
            invalidate();
        }
    }

    private void render(int width) {
        pages.clear();
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    pages.add(bitmap);
                }
            }
        } catch (IOException | RuntimeException e) {
            pages.clear();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Every page is rendered at once here, on the UI thread while measuring, and shown at a
        // fixed width with no zoom or swipe; the library's PDFView decodes pages off the UI thread
        // and supports zooming.
        if (file != null && pages.isEmpty() && width > 0) {
            render(width);
        }
        int height = 0;
        for (Bitmap b : pages) {
            height += b.getHeight();
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int top = 0;
        for (Bitmap b : pages) {
            canvas.drawBitmap(b, 0, top, null);
            top += b.getHeight();
        }
    }
}
