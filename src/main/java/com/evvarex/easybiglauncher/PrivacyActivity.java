/*
 * Privacy screen that MainActivity opens on first run. It reads the firsttime flag from the shared
 * MMKV store and shows the agree and cancel buttons only while that flag is still true. Agreeing
 * clears the flag and closes this screen; cancelling ends the whole task and the process.
 */
package com.evvarex.easybiglauncher;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.tencent.mmkv.MMKV;

public class PrivacyActivity extends AppCompatActivity {
    public MMKV kv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MMKV.initialize(this);
        kv = MMKV.mmkvWithID("data", MMKV.MULTI_PROCESS_MODE);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_privacy);
        // Edge-to-edge draws behind the system bars, so the root view is padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        TextView ptext = findViewById(R.id.ptextView);
        Button cancelbtn = findViewById(R.id.cancelbtn);
        Button agreebtn = findViewById(R.id.agreebtn);
        boolean firsttime = kv.decodeBool("firsttime",true);

        if(!firsttime){
            cancelbtn.setVisibility(View.INVISIBLE);
            agreebtn.setVisibility(View.INVISIBLE);
        }
        agreebtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                kv.encode("firsttime",false);
                finish();
            }
        });
        cancelbtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // finishAffinity closes all activities of this task before the process is ended.
                finishAffinity();
                System.exit(0);
            }
        });
    }
    @Override
    public void onBackPressed() {
        // The isft extra is set by MainActivity's first-run launch; while it is true the back key
        // is swallowed, so the user has to pick a button.
        boolean firsttime = getIntent().getExtras().getBoolean("isft");
        if(firsttime){
            return;
        }
        finish();
    }
}
