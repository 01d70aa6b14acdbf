package com.torvodex.yizhida.activity.treatmentroom.locallab;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.torvodex.yizhida.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Full-screen signature pad. Confirm returns the drawing as a PNG file in the cache folder, whose
 * path is the String extra "key_signature_path"; the clear icon wipes the pad.
 */
public class FullScreenSignatureActivity extends AppCompatActivity implements View.OnClickListener {
    SignaturePad signaturePad;
    ImageView ivClear;
    Button btnConfirm;
    private boolean isSigned;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_signature);
        signaturePad = findViewById(R.id.signaturePad);
        ivClear = findViewById(R.id.ivClear);
        btnConfirm = findViewById(R.id.btnConfirm);
        setListener();
    }

    public void setListener() {
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                // Set when a stroke begins and reset by onClear, so it reflects whether the pad
                // currently holds ink.
                isSigned = true;
            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {
                isSigned = false;
            }
        });
        ivClear.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                // Confirm returns whatever the pad holds, including an empty drawing. A screen-sized
                // Bitmap is too large for the result Intent, so only the file's path travels in it.
                Bitmap bitmap = signaturePad.getSignatureBitmap();
                File file = new File(getCacheDir(), "signature.png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("key_signature_path", file.getPath());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ivClear:
                signaturePad.clear();
                break;
        }
    }
}
