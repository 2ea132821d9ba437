/*
 * Shows a push notification's title and alert text, read from the intent extras, and closes on the
 * left header button. The intent must carry extras with a non-null alert, because the code reads
 * them without null checks.
 */
package com.peldevio.slwkt.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

import com.peldevio.slwkt.R;
import com.peldevio.slwkt.base.ElectricBaseActivity;
import com.peldevio.slwkt.utils.StatusBarCompat;

public class MessageActivity extends ElectricBaseActivity {
    @Override
    protected void findViewById() {
        // The left header button closes the screen.
        findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView message_one = (TextView) findViewById(R.id.message_one);
        TextView message_two = (TextView) findViewById(R.id.message_two);
        TextView message_three = (TextView) findViewById(R.id.message_three);
        TextView message_four = (TextView) findViewById(R.id.message_four);
        TextView message_title= (TextView) findViewById(R.id.message_title);
        // An alert containing '#' is read as four '#'-separated fields, missing ones read as empty.
        // The first and fourth are always shown, and the second and third are hidden when empty.
        // An alert without '#' goes whole into the first view.
        if(getIntent().getExtras().getString(JPushInterface.EXTRA_ALERT).contains("#")){
            // A limit of -1 keeps trailing empty fields, and copyOf pads to four with null or
            // drops fields past the fourth. For example, "a#b" becomes a, b, null, null, which
            // hides views three and two only if empty. "a#b#c#d#e" drops "e".
            String[] fields = Arrays.copyOf(getIntent().getExtras().getString(JPushInterface.EXTRA_ALERT).split("#", -1), 4);
            message_one.setText(fields[0]);
            if(TextUtils.isEmpty(fields[1])){
                message_two.setVisibility(View.GONE);
            }else{
                message_two.setText(fields[1]);
            }
            if(TextUtils.isEmpty(fields[2])){
                message_three.setVisibility(View.GONE);
            }else{
                message_three.setText(fields[2]);
            }
            // A missing fourth field is null here, and the view then shows empty text.
            message_four.setText(fields[3]);
        }else{
            message_one.setText(getIntent().getExtras().getString(JPushInterface.EXTRA_ALERT));
        }
        // The title is set in both cases, whichever way the alert was split.
        message_title.setText(getIntent().getExtras().getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setContentView() {
        StatusBarCompat.compat(this,getResources().getColor(R.color.head_bg),R.layout.activity_message);
    }
}
