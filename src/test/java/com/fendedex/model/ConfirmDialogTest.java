package com.fendedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fendedex.sdk.r.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void showsPinnedLayoutStringsAndCallsItsButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConfirmDialog dialog = new ConfirmDialog(activity);
        Button negative = (Button) dialog.findViewById(R.id.negative_button);
        assertEquals(View.GONE, negative.getVisibility());

        dialog.setTitle(R.string.login_alt_title);
        dialog.setMessage(R.string.network_fail);
        final boolean[] clicked = new boolean[1];
        dialog.setPositiveButton(R.string.enter_label, v -> clicked[0] = true);
        dialog.show();

        assertEquals("Tip", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Network error, please try again.",
                ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        Button positive = (Button) dialog.findViewById(R.id.positive_button);
        assertEquals("OK", positive.getText().toString());
        assertTrue(dialog.isShowing());

        positive.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(clicked[0]);
        assertTrue(!dialog.isShowing());
    }
}
