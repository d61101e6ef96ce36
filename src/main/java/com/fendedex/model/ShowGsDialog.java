package com.fendedex.model;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendedex.sdk.r.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.File;

/**
 * Shows the "more apps" list that the server sent (MORE_APPS_SAVE), one picture per app from the
 * pictures cached under getSaveFilePath.
 */
class ShowGsDialog extends Dialog {

    public ShowGsDialog(Activity activity) {
        super(activity, R.style.dialogTheme);
        setContentView(R.layout.fendedex_showgs_ll);
        LinearLayout list = (LinearLayout) findViewById(R.id.viewpager_gs2);
        JsonArray apps = new Gson().fromJson(AppUtils.getString("MORE_APPS_SAVE", "[]"), JsonArray.class);
        String dir = AppUtils.getSaveFilePath(activity);
        for (JsonElement app : apps) {
            String pic = app.getAsJsonObject().get("pic").getAsString();
            File file = new File(dir, HashUtils.hash(pic.getBytes()));
            if (file.length() > 0) {
                ImageView image = new ImageView(activity);
                image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                list.addView(image);
            }
        }
    }
}
