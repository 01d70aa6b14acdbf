/*
 * Sends a document to the Android print framework. onCreate asks PrintManager to start a job and
 * hands it the adapter held in a field; the framework then calls the adapter's onLayout and, after
 * that, onWrite. onLayout describes the output as a single document with no page count given.
 * onWrite copies a byte stream into the file descriptor the framework supplies, and reports
 * success or failure through the write callback.
 */
package com.torvodex.yizhida.activity.print;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import com.torvodex.yizhida.R;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PrintActivity extends Activity {

    /**
     * The adapter lives as long as the activity, so the framework can keep calling it after
     * onCreate has returned.
     */
    PrintDocumentAdapter printDocumentAdapter = new PrintDocumentAdapter() {
        @Override
        public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                            WriteResultCallback callback) {
            InputStream input = null;
            OutputStream output = null;

            try {

                input = new FileInputStream("");
                output = new FileOutputStream(destination.getFileDescriptor());

                byte[] buf = new byte[1024];
                int bytesRead;

                // Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the
                // loop.
                while ((bytesRead = input.read(buf)) > 0) {
                    output.write(buf, 0, bytesRead);
                }

                // Reports every page as written, whatever ranges were requested in pages.
                callback.onWriteFinished(new PageRange[]{
                        PageRange.ALL_PAGES
                });

            } catch (FileNotFoundException ee) {
                callback.onWriteFailed(ee.getMessage());
            } catch (Exception e) {
                callback.onWriteFailed(e.getMessage());
            } finally {
                // Both streams are null-checked because opening either one can throw before it is
                // assigned.
                try {
                    if (input != null) {
                        input.close();
                    }
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                             CancellationSignal cancellationSignal, LayoutResultCallback callback,
                             Bundle metadata) {
            // Stops early when the user has cancelled, so no layout result is reported.
            if (cancellationSignal.isCanceled()) {
                callback.onLayoutCancelled();
                return;
            }

            PrintDocumentInfo pdi = new PrintDocumentInfo
                    .Builder("Name of file").setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build();

            // True tells the framework the content changed, so it goes on to request a fresh
            // onWrite.
            callback.onLayoutFinished(pdi, true);

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);
        String jobName = getString(R.string.app_name) + " Document";

        // Passing null attributes lets the framework choose its default page settings.
        printManager.print(jobName, printDocumentAdapter, null);
    }
}
