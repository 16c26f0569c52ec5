/*
 * Offers a fixed set of languages, each tied by setLanguageButton to one button, a locale code and
 * a display name in its own script. A tap applies the locale through LanguageManager and stores
 * the code and name. It then opens the next screen depending on whether the "gameapp" preferences
 * hold a user id, and closes the picker.
 */
package com.welleren.appstoreworld.Activity.More;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.welleren.appstoreworld.Activity.Dashboard.Dashboard;
import com.welleren.appstoreworld.Activity.login.LoginScreen;
import com.welleren.appstoreworld.R;
import com.welleren.appstoreworld.Utils.BaseActivity;
import com.welleren.appstoreworld.Utils.LanguageManager;

/**
 * Language picker with the languages of Dashboard's language popup. A choice applies the locale,
 * saves it in the "0" preferences and goes on to LoginScreen (no saved user) or Dashboard.
 */
public class Language extends BaseActivity {

    /**
     * Preferences file holding the language choice, separate from the "gameapp" session file.
     */
    private static final String PREFERENCES = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setLanguageButton(R.id.btn_eng, "en", "English");
        setLanguageButton(R.id.btn_hi, "hi", "हिन्दी");
        setLanguageButton(R.id.btn_Guj, "gu", "ગુજરાતી");
        setLanguageButton(R.id.btn_kan, "kn", "ಕನ್ನಡ");
        setLanguageButton(R.id.btn_Tel, "te", "తెలుగు");
        setLanguageButton(R.id.btn_tam, "ta", "தமிழ்");
        setLanguageButton(R.id.btn_mal, "ml", "മലയാളം");
        setLanguageButton(R.id.btn_odiya, "or", "ଓଡିଆ");
        setLanguageButton(R.id.btn_marathi, "mr", "मराठी");
        setLanguageButton(R.id.btn_ben, "bn", "বাংলা");
    }

    /**
     * code is the locale code passed to LanguageManager; languagename is stored next to it.
     */
    private void setLanguageButton(int id, final String code, final String languagename) {
        Button button = findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LanguageManager(Language.this).updateResource(code);
                SharedPreferences.Editor editor = getSharedPreferences(PREFERENCES, MODE_PRIVATE).edit();
                editor.putString("language", code);
                editor.putString("languagename", languagename);
                // commit writes synchronously, so the saved choice is on disk before the next
                // screen starts.
                editor.commit();
                // The null default lets the check below treat a missing key and an empty id the
                // same way.
                String userid = getSharedPreferences("gameapp", MODE_PRIVATE).getString("id", null);
                Intent intent;
                if (userid == null || userid.isEmpty()) {
                    intent = new Intent(Language.this, LoginScreen.class);
                } else {
                    intent = new Intent(Language.this, Dashboard.class);
                }
                startActivity(intent);
                // Finishing removes the picker from the back stack.
                finish();
            }
        });
    }
}
