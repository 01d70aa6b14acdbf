/*
 * Lets the user view and edit the global and file service host URLs, with buttons that fill both
 * fields with preset pairs. Save writes the edited values to preferences and closes with
 * RESULT_OK. The fields start from the current Constants hosts and the logged-in employee's
 * service token.
 */
package com.torvodex.yizhida.activity.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvodex.yizhida.MedicalApplication;
import com.torvodex.yizhida.api.MdgAppliction;
import com.torvodex.yizhida.constant.Constants;
import com.torvodex.yizhida.databinding.ActivitySettingUrlBinding;
import com.torvodex.yizhida.util.PreferenceUtils;

public class SettingUrlActivity extends AppCompatActivity {
    private ActivitySettingUrlBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingUrlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String fileHost = Constants.getFileHostUrl();
        String globalHost = Constants.getGlobalHostUrl();
        binding.etFile.setText(fileHost);
        binding.etGlobal.setText(globalHost);
        // Assumes a logged-in employee is present; the token field is only displayed and is never
        // written back by Save.
        binding.etToken.setText(MedicalApplication.sInstance.getLoginEmployee().getServiceToken());
        // The three preset buttons only fill the text fields; nothing is stored until Save is
        // pressed.
        binding.btnRelease.setOnClickListener(v -> {
            binding.etGlobal.setText("https://g.service.example/api/RpcService.ashx");
            binding.etFile.setText("https://file.service.example/api/RpcService.ashx");
        });
        binding.btnTest.setOnClickListener(view -> {
            binding.etGlobal.setText("https://guat.service.example/api/RpcService.ashx");
            binding.etFile.setText("https://fuat.service.example/Api/RpcService.ashx");
        });
        binding.btnP.setOnClickListener(view -> {
            binding.etGlobal.setText("https://gpuat.service.example/api/RpcService.ashx");
            binding.etFile.setText("https://fuat.service.example/Api/RpcService.ashx");
        });
        binding.btnSave.setOnClickListener(v -> {
            // Field text is stored as typed under the FILE_HOST and GLOBAL_HOST keys, and the
            // caller learns of the change through RESULT_OK.
            PreferenceUtils.setPrefString(MdgAppliction.gainContext(), "FILE_HOST", binding.etFile.getText().toString());
            PreferenceUtils.setPrefString(MdgAppliction.gainContext(), "GLOBAL_HOST", binding.etGlobal.getText().toString());
            setResult(RESULT_OK);
            finish();
        });
    }
}
