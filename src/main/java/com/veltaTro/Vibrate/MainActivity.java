/*
 * Builds a single screen in code, with a title, a label, a seek bar and two buttons placed in a
 * RelativeLayout, and uses no XML layout. The seek bar sets a duration in whole seconds, which is
 * stored in m_iSecond. The start button vibrates for that long, and moving the bar or pressing the
 * end button cancels vibration through setVibratorStop. The vibrator field is set in onCreate and
 * used by every handler, so the handlers rely on onCreate having run first.
 */
package com.veltaTro.Vibrate;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class MainActivity extends Activity
{
    private TextView m_textName  = null;
    private TextView m_textSpeed = null;
    
    /**
     * These ids let later layout rules place views BELOW the title and label, so the two values
     * must differ.
     */
    private int      m_idTextName = 1;
    private int      m_idTextSpeed = 2;

    private SeekBar  m_bar = null;
    // vibrate
    private Vibrator vibrator = null;
    /**
     * Vibration length in seconds, copied from the seek bar progress. It stays 0 until the bar is
     * moved.
     */
    private int m_iSecond = 0;

    private boolean m_bRun = false;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // vibrate
        vibrator = (Vibrator)getApplication().getSystemService(VIBRATOR_SERVICE);
        
        RelativeLayout layoutRelative = new RelativeLayout(this);
        
        RelativeLayout.LayoutParams layout;
        
        // Title
        m_textName = new TextView(this);
        layout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        m_textName.setText("震動王");
        m_textName.setId(m_idTextName);
        m_textName.setTextSize(50.0f);
        m_textName.setTextColor(Color.BLACK);
        layoutRelative.addView(m_textName, layout);
               
        // Text
        m_textSpeed = new TextView(this);
        layout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The label can be anchored under the title only because the title was given an id just
        // before this.
        layout.addRule(RelativeLayout.BELOW, m_textName.getId());
        layout.setMargins(0, 50, 0, 0);
        m_textSpeed.setId(m_idTextSpeed);
        m_textSpeed.setText("震動速度");
        m_textSpeed.setTextSize(40.0f);
        layoutRelative.addView(m_textSpeed, layout);

        /************************************************************************************/
        // SeekBar
        m_bar = new SeekBar(this);
        layout = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        layout.addRule(RelativeLayout.BELOW, m_textSpeed.getId());
        layout.setMargins(0, 50, 0, 0);
        // Every touch or change on the bar stops a running vibration, so a new length takes effect
        // only on the next start press.
        m_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                setVibratorStop();
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                setVibratorStop();
            }
            
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                setVibratorStop();
                // SeekBar progress runs from 0 to 100 by default, so the duration can range from 0
                // to 100 seconds.
                m_iSecond = progress;
                m_textSpeed.setText("震動時間:" + m_iSecond + "秒");
            }
        });
        
        layoutRelative.addView(m_bar, layout);

        // 開始震動
        Button btnStart = new Button(this);
        layout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnStart.setLayoutParams(layout);
        btnStart.setText("開始震動");
        btnStart.setOnClickListener(new onStartButton());
        layout.addRule(RelativeLayout.BELOW, m_textSpeed.getId());
        // Both buttons share the same 200-pixel top margin below the label, and their left margins
        // of 50 and 250 pixels place them side by side.
        layout.setMargins(50, 200, 0, 0);
        layoutRelative.addView(btnStart);

        // 結束震動
        Button btnEnd = new Button(this);
        layout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnEnd.setLayoutParams(layout);
        btnEnd.setText("結束震動");
        btnEnd.setOnClickListener(new onEndButton());
        layout.addRule(RelativeLayout.BELOW, m_textSpeed.getId());
        layout.setMargins(250, 200, 0, 0);

        layoutRelative.addView(btnEnd);

        setContentView(layoutRelative);
    }

    
    
    // 開始震動
    class onStartButton implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The seconds are converted to milliseconds, so m_iSecond 3 calls vibrate(3000). An
            // untouched bar requests 0 milliseconds.
            vibrator.vibrate(m_iSecond * 1000);
        }
    }

    // 結束震動
    class onEndButton implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
           setVibratorStop();
        }
    }
    
    class MyButtonListener implements View.OnClickListener
    {
        
        @Override
        public void onClick(View v)
        {
            
        }
        
    }

    /**
     * Cancels any vibration in progress and is called from the end button and from all three seek
     * bar callbacks.
     */
    public void setVibratorStop()
    {
        vibrator.cancel();
    }

}
