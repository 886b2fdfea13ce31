package com.norterio.fantasyspin.activitys;

import android.app.Activity;
import android.widget.EditText;

import com.norterio.fantasyspin.AppDriver;
import com.norterio.fantasyspin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginScratchTest {
    @Test
    public void explore() {
        LoginActivity login = AppDriver.startApp(LoginActivity.class);
        System.out.println("LOGIN " + AppDriver.visibleTexts(login));
        login.findViewById(R.id.ivHowToPlay).performClick();
        Activity how = AppDriver.next(5000);
        System.out.println("HOW " + how + AppDriver.visibleTexts(how));
        login.findViewById(R.id.FSLoginbtn).performClick();
        Activity email = AppDriver.next(5000);
        System.out.println("EMAIL " + email + AppDriver.visibleTexts(email));
        ((EditText) email.findViewById(R.id.FSloginemailtxt)).setText("demo@example.com");
        ((EditText) email.findViewById(R.id.FSloginpwdtxt)).setText("wrong");
        email.findViewById(R.id.FSloginbtn).performClick();
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        System.out.println("DIALOG " + AppDriver.visibleTexts(ShadowDialog.getLatestDialog().getWindow() == null ? email : email));
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        System.out.println("DLGTEXTS " + texts(d.getWindow().getDecorView()));
        d.dismiss();
        ((EditText) email.findViewById(R.id.FSloginpwdtxt)).setText("password");
        email.findViewById(R.id.FSloginbtn).performClick();
        MainActivity main = AppDriver.follow(email, MainActivity.class, 10000);
        System.out.println("MAIN " + main);
    }

    static java.util.List<String> texts(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }
}
